package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import s1.b.a.a.f;
import s1.b.a.a.h;

public class RolloCoinsAcknowledgeListener implements h {
    public final RolloCoins coins;

    public RolloCoinsAcknowledgeListener(RolloCoins coins) {this.coins = coins;}

    /**
     * Receives the result object and a string and changes no state.
     */
    public void a(f billingResult, String s) {
        String str = "Purchase Acknowledged : billingResult=" + billingResult + " : s=" + s;
    }
}
