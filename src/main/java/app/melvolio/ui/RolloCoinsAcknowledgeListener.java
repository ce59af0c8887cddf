/*
 * Billing consume callback bound to a RolloCoins screen; for each response it builds a text from
 * billingResult and s and takes no further action.
 */
package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public class RolloCoinsAcknowledgeListener implements ConsumeResponseListener {
    public final RolloCoins coins;

    public RolloCoinsAcknowledgeListener(RolloCoins coins) {this.coins = coins;}

    public void onConsumeResponse(BillingResult billingResult, String s) {
        String str = "Purchase Acknowledged : billingResult=" + billingResult + " : s=" + s;
    }
}
