package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.melvolio.ui.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void showsAndStoresTheShortInviteLink() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("cred", "token-1").commit();

        Invite invite = Robolectric.buildActivity(Invite.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String link = prefs.getString("rwlink", null);
        assertTrue(link, link.matches(AppConfig.shareLinkUrl + "/[A-Za-z0-9_-]{10}"));
        assertEquals(link, ((TextView) invite.findViewById(R.id.invite_link)).getText().toString());
    }
}
