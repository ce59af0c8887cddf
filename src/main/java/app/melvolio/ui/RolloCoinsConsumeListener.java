package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Keeps the RolloCoins screen reference; the connection's state changes nothing.
 */
public class RolloCoinsConsumeListener implements BillingClientStateListener {
    public final RolloCoins coins;

    public RolloCoinsConsumeListener(RolloCoins coins) {this.coins = coins;}

    public void onBillingSetupFinished(BillingResult billingResult) {}
}
