package com.norbedex.melvolio.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.norbedex.melvolio.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.melvolio.ui.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DlinkTest {

    @Test
    public void linkWithInviterStoresReferrerAndStartsSplash() {
        String deepLink = AppConfig.siteUrl + "/?iby=device-42";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.shareLinkUrl + "/?link=" + Uri.encode(deepLink)));

        Dlink dlink = Robolectric.buildActivity(Dlink.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("device-42", PreferenceManager.getDefaultSharedPreferences(dlink).getString("rfb", null));
        assertEquals(Splash.class.getName(), shadowOf(dlink).getNextStartedActivity().getComponent().getClassName());
    }
}
