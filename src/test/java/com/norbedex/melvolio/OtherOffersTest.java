package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.offers.OfferTabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.InterstitialListener;
import app.offers.OfferwallHelper;
import app.offers.OtherOffersFragment;

@RunWith(RobolectricTestRunner.class)
public class OtherOffersTest {

    private OfferTabs tabs;
    private OtherOffersFragment fragment;

    // The tab OfferTabs opens by itself when its window attaches runs GridController, a hidden string table,
    // and fails there; so the screen is left unattached and the others tab is shown the way its tab button does.
    @Before
    public void openOthersTab() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("uid", "7").commit();
        tabs = Robolectric.buildActivity(OfferTabs.class).create().start().resume().get();
        fragment = new OtherOffersFragment();
        tabs.showFragment(fragment);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GridView walls() {
        return fragment.getView().findViewById(R.id.offers_other_gridView);
    }

    private Intent nextPopup() {
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Popup.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachWallEndsAsItsSdkAnswers() {
        assertEquals(9, walls().getAdapter().getCount());

        // Tapjoy: connecting fails, so the wait dialog goes away
        walls().performItemClick(null, 0, 0);
        assertTrue(OfferwallHelper.tapjoyDialog.isShowing());
        assertEquals(tabs.getString(R.string.Tapjoy_PLACEMENT_OFFERWALL), OfferwallHelper.tapjoyPlacementName);
        idle();
        assertFalse(OfferwallHelper.tapjoyDialog.isShowing());

        // ayeT: initialising fails, so the wait dialog goes away
        walls().performItemClick(null, 1, 1);
        Dialog ayetWait = ShadowDialog.getLatestDialog();
        assertTrue(ayetWait.isShowing());
        idle();
        assertFalse(ayetWait.isShowing());

        // IronSource and Fyber keep their placeholder keys, so they ask for an account
        walls().performItemClick(null, 2, 2);
        assertEquals("Account required:", nextPopup().getStringExtra("title"));
        walls().performItemClick(null, 3, 3);
        assertEquals("Account required:", nextPopup().getStringExtra("title"));

        walls().performItemClick(null, 4, 4);
        assertEquals("Announcement", nextPopup().getStringExtra("title"));
    }

    @Test
    public void videoFallsBackFromAdColonyToChartboostAndSaysNoVideo() {
        fragment.videoStartButton.performClick();
        assertEquals(View.GONE, fragment.videoStartButton.getVisibility());
        assertEquals(View.VISIBLE, fragment.videoProgressBar.getVisibility());

        idle();
        assertEquals(View.VISIBLE, fragment.videoStartButton.getVisibility());
        assertEquals(View.GONE, fragment.videoProgressBar.getVisibility());
        assertEquals(tabs.getString(R.string.novideo), ShadowToast.getTextOfLatestToast());

        // A zone that AdColony fills hides the loader and shows the ad
        boolean[] shown = {false};
        fragment.videoProgressBar.setVisibility(View.VISIBLE);
        new InterstitialListener(fragment.videoProgressBar, fragment.videoStartButton, tabs, true).onRequestFilled(new com.adcolony.sdk.AdColonyInterstitial() {
            @Override
            public void show() {
                shown[0] = true;
            }
        });
        assertTrue(shown[0]);
        assertEquals(View.GONE, fragment.videoProgressBar.getVisibility());
    }
}
