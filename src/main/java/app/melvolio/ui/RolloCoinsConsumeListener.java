package app.melvolio.ui;

import com.norbedex.melvolio.RolloCoins;

import s1.b.a.a.d;

/**
 * Keeps the RolloCoins screen reference and declares no methods of its own.
 */
public class RolloCoinsConsumeListener implements d {
    public final RolloCoins coins;

    public RolloCoinsConsumeListener(RolloCoins coins) {this.coins = coins;}
}
