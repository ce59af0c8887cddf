package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import java.util.List;

import s1.b.a.a.f;
import s1.b.a.a.i;
import s1.b.a.a.j;

public class RolloCoinsPurchaseListener implements j {
    public final RolloCoins coins;

    public RolloCoinsPurchaseListener(RolloCoins coins) {this.coins = coins;}

    @Override
    public void a(f billingResult, List<i> list) {
        // Purchases are handled only when the list is present and billingResult.a is 0; otherwise
        // none are processed.
        if (list != null && billingResult.a == 0) {
            for (i purchase : list) {
                RolloCoins.handlePurchase(this.coins, purchase);
            }
        } else {int responseCode = billingResult.a;}
    }
}
