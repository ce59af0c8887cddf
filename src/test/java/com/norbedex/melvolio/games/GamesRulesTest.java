package com.norbedex.melvolio.games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.norbedex.melvolio.Looping;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.RolloCoins;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.main.ScratchView;
import app.main.UserStore;
import app.melvolio.ui.AppConfig;
import app.network.request.queue.RequestQueueManager;
import app.wheel.WheelErrorListener;
import app.wheel.WheelPinPrompt;
import server.StubServer;

/**
 * Rules the game screens rest on that run without the hidden tables. The screens' own buttons are
 * wired only after RequestHelper.strings is read, so no round is played here.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesRulesTest {

    @Test
    public void wheelPrizesAreBaseValuesTimesMultiplier() {
        Wheel wheel = Robolectric.buildActivity(Wheel.class).get();
        wheel.baseValues = new ArrayList<>(Arrays.asList(10, 20));
        wheel.multiplier = 3;
        assertArrayEquals(new String[] {"30", "60"}, Wheel.computePrizeValues(wheel));
        assertEquals(Arrays.asList(30, 60), wheel.prizeValues);
        assertEquals(Arrays.asList(10, 20), wheel.baseValues);
    }

    @Test
    public void scratcherRoundCostMustFitBalance() {
        Scratcher scratcher = Robolectric.buildActivity(Scratcher.class).create().get();
        scratcher.unitCost = 2;
        scratcher.blessingLevel = 3;
        scratcher.baseCost = 5;
        scratcher.multiplier = 2;
        scratcher.balance = 22;
        assertTrue(scratcher.checkCost(true, 0, 0));
        assertEquals("22", scratcher.requireText.getText().toString());
        scratcher.balance = 21;
        assertFalse(scratcher.checkCost(true, 0, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scratchRatioIsTheClearedShareOfTheCard() {
        ScratchView view = new ScratchView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 40, 40);
        view.scratchBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        view.maskCanvas = new Canvas(view.scratchBitmap);
        assertEquals(0f, view.getScratchedRatio(), 0.01f);

        // A stroke 20 wide across the middle clears rows 10 to 30: half of the sampled pixels.
        view.setRevealSize(20);
        Path path = new Path();
        path.moveTo(0, 20);
        path.lineTo(40, 20);
        view.touchPaths.add(path);
        assertEquals(50f, view.getScratchedRatio(), 0.01f);

        view.setScratchAll(true);
        assertEquals(100f, view.getScratchedRatio(), 0.01f);
    }

    @Test
    public void pinAnswerOffersASpinOrThePinShop() throws Exception {
        StubServer server = StubServer.start();
        try {
            StubServer.Account account = server.addAccount("Player", "player@example.com", "secret");
            account.rcPins = 2;
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putString("uid", account.id).commit();
            Wheel wheel = Robolectric.buildActivity(Wheel.class).create().get();

            Dialog dialog = askPins(wheel);
            assertEquals("Available RC-Pins : 2. Use 1 Pin for 1 Spin?", text(dialog));
            dialog.findViewById(R.id.dialog_no).performClick();
            assertFalse(dialog.isShowing());

            account.rcPins = 0;
            dialog = askPins(wheel);
            assertEquals(wheel.getString(R.string.wheel_no_chances), text(dialog));
            dialog.findViewById(R.id.dialog_yes).performClick();
            assertFalse(dialog.isShowing());
            ShadowActivity.IntentForResult started = shadowOf(wheel).getNextStartedActivityForResult();
            assertEquals(RolloCoins.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(121, started.requestCode);
        } finally {
            server.stop();
        }
    }

    /** The Wheel's own pins request (Spin with no chances left), answered by the server stand-in. */
    private static Dialog askPins(Wheel wheel) throws InterruptedException {
        final Dialog before = ShadowDialog.getLatestDialog();
        String url = AppConfig.apiUrl + "getRCPinsValue.php?userID=" + UserStore.getUserId(wheel);
        RequestQueueManager.getInstance(wheel).addToRequestQueue(
                new StringRequest(0, url, new WheelPinPrompt(wheel), new WheelErrorListener(wheel)));
        assertTrue(Looping.idleUntil(() -> ShadowDialog.getLatestDialog() != before, 5000));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString();
    }
}
