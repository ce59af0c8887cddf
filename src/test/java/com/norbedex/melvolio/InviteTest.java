package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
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

    @Test
    public void sharesFallBackToTheWebWhenNoAppIsInstalled() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("cred", "token-1").putString("rwlink", "https://share.example/ab c").commit();
        Invite invite = Robolectric.buildActivity(Invite.class).setup().get();

        invite.findViewById(R.id.invite_g).performClick();
        assertEquals("https://plus.google.com/share?url=https://share.example/ab c",
                shadowOf(invite).getNextStartedActivity().getDataString());
        invite.findViewById(R.id.invite_f).performClick();
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=https://share.example/ab c",
                shadowOf(invite).getNextStartedActivity().getDataString());
        invite.findViewById(R.id.invite_t).performClick();
        assertEquals("https://twitter.com/intent/tweet?text=https%3A%2F%2Fshare.example%2Fab+c",
                shadowOf(invite).getNextStartedActivity().getDataString());
        invite.findViewById(R.id.invite_e).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://share.example/ab c", clipboard.getText().toString());
    }
}
