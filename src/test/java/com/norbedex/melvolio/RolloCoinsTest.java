package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RolloCoinsTest {

    private StubServer server;
    private StubServer.Account user;
    private RolloCoins coins;

    @Before
    public void open() throws Exception {
        server = StubServer.start();
        user = server.addAccount("Ann", "ann@example.com", "secret1");
        BillingClient.purchases.clear();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("uid", user.id).commit();
        coins = Robolectric.buildActivity(RolloCoins.class).setup().get();
    }

    @After
    public void close() {
        server.stop();
    }

    private GridView pins() {
        return coins.findViewById(R.id.rewards_coin_gridView);
    }

    @Test
    public void unpaidFlowCreditsNothing() throws Exception {
        assertEquals(6, pins().getAdapter().getCount());

        pins().performItemClick(null, 0, 0);
        assertEquals("rc_pins_6", coins.selectedSku);
        assertTrue(coins.orderId.startsWith("ORD-U" + user.id + "-T"));
        assertTrue(coins.orderId.endsWith("-6_RC_Pins"));

        Looping.idleUntil(() -> false, 500);
        assertEquals(0, user.rcPins);
        assertTrue(server.orders.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void paidPurchaseIsConsumedAndReported() throws Exception {
        BillingClient.purchases.add(new Purchase(
                "{\"productId\":\"rc_pins_14\",\"orderId\":\"GPA.14\",\"purchaseToken\":\"token-14\"}", ""));

        pins().performItemClick(null, 1, 1);
        assertTrue(Looping.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));

        assertTrue(BillingClient.purchases.isEmpty());
        assertEquals(14, user.rcPins);
        assertTrue(server.orders.contains(coins.orderId));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(coins.getString(R.string.psuccess), ((TextView) done.findViewById(R.id.dialog_text)).getText().toString());
    }
}
