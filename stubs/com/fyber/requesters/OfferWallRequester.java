package com.fyber.requesters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdk.offerwall.IntentListener;
import sdk.offerwall.OfferWallResult;

/** Stand-in for the Fyber SDK: OfferWallRequester (no offer wall can be served here, so it answers with an error result). */
public class OfferWallRequester {

    private final IntentListener callback;

    private OfferWallRequester(IntentListener callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(IntentListener callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(OfferWallResult.DEVICE_NOT_SUPPORTED);
            }
        });
    }
}
