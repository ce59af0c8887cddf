package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing: BillingClient. It connects and lists every product, but the store answers
 * unpaid: a billing flow ends "user canceled" unless a test has put a purchase of that product in
 * {@link #purchases}; consuming a purchase takes it out of that list.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    /** Purchases the store holds and has not consumed; empty unless a test adds one. */
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<Purchase>());

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase bought = null;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(params.skuDetails.getSku())) bought = purchase;
            }
        }
        final List<Purchase> list = (bought == null) ? null : Collections.singletonList(bought);
        handler.post(new Runnable() {
            @Override
            public void run() {
                int code = (list == null) ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK;
                listener.onPurchasesUpdated(new BillingResult(code), list);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener responseListener) {
        final String token = params.purchaseToken;
        boolean owned = false;
        synchronized (purchases) {
            for (Purchase purchase : new ArrayList<>(purchases)) {
                if (purchase.getPurchaseToken().equals(token)) owned = purchases.remove(purchase);
            }
        }
        final int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(new BillingResult(code), token);
            }
        });
    }
}
