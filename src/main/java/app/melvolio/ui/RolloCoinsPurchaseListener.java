package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class RolloCoinsPurchaseListener implements PurchasesUpdatedListener {
    public final RolloCoins coins;

    public RolloCoinsPurchaseListener(RolloCoins coins) {this.coins = coins;}

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Purchases are handled only when the list is present and the response code is 0; otherwise
        // none are processed.
        if (list != null && billingResult.getResponseCode() == 0) {
            for (Purchase purchase : list) {
                RolloCoins.handlePurchase(this.coins, purchase);
            }
        } else {int responseCode = billingResult.getResponseCode();}
    }
}
