package com.norbedex.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void togglesAreStoredAndLogoutHiddenForGuests() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        CheckBox notif = settings.findViewById(R.id.settings_notification_checkbox);
        CheckBox browser = settings.findViewById(R.id.settings_browser_checkbox);
        assertTrue(notif.isChecked());
        assertTrue(browser.isChecked());

        notif.performClick();
        browser.performClick();
        assertFalse(prefs().getBoolean("notif", true));
        assertFalse(prefs().getBoolean("browser", true));

        assertEquals(View.GONE, settings.findViewById(R.id.settings_logout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_btn_space).getVisibility());
    }

    @Test
    public void logoutShownWhenSignedIn() {
        prefs().edit().putString("cred", "token").commit();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_logout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_btn_space).getVisibility());
    }
}
