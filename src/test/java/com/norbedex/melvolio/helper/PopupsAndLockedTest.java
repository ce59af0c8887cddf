package com.norbedex.melvolio.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.norbedex.melvolio.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupsAndLockedTest {

    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void touch(Activity activity, int holderId) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(holderId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    @Test
    public void popupsCloseOnATouchOnlyAfterTheirDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Popup.class)
                .putExtra("title", "<b>Done</b>").putExtra("info", "Saved");
        Popup popup = Robolectric.buildActivity(Popup.class, intent).setup().get();
        assertEquals("Done", ((TextView) popup.findViewById(R.id.popup_title)).getText().toString());
        assertEquals("Saved", ((TextView) popup.findViewById(R.id.popup_details)).getText().toString());
        touch(popup, R.id.popop_layout);
        assertFalse(popup.isFinishing());
        popup.startTime -= 2100; // the screen has been up for 2.1 s (the delay reads the wall clock)
        touch(popup, R.id.popop_layout);
        assertTrue(popup.isFinishing());

        PopupRwd reward = open(PopupRwd.class, "info", "+25");
        assertEquals("+25", ((TextView) reward.findViewById(R.id.popup_rewards_amount)).getText().toString());
        touch(reward, R.id.popup_rewards_holder);
        assertFalse(reward.isFinishing());
        reward.startTime -= 1100;
        touch(reward, R.id.popup_rewards_holder);
        assertTrue(reward.isFinishing());

        assertTrue(open(Popup.class, null, null).isFinishing());
    }

    @Test
    public void lockedShowsWhatEachReasonNeeds() {
        Locked con = open(Locked.class, "reason", "con");
        assertEquals(View.VISIBLE, con.findViewById(R.id.locked_connection_holder).getVisibility());
        assertEquals(View.GONE, con.findViewById(R.id.locked_warning).getVisibility());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(con).contains("cc"));

        Locked lok = open(Locked.class, "reason", "lok");
        assertEquals(View.VISIBLE, lok.findViewById(R.id.locked_warning).getVisibility());
        assertEquals(View.GONE, lok.findViewById(R.id.locked_connection_holder).getVisibility());

        Locked update = open(Locked.class, "reason", "update");
        assertEquals(View.VISIBLE, update.findViewById(R.id.locked_update_bg).getVisibility());
        update.findViewById(R.id.locked_update).performClick();
        assertEquals("market://details?id=com.norbedex.melvolio",
                shadowOf(update).getNextStartedActivity().getDataString());
    }
}
