package app.main;

import android.content.Context;
import android.preference.PreferenceManager;

public class UserStore {

    /** The logged-in user's id, as login stores it under "uid"; null when nobody is logged in. */
    public static String getUserId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("uid", null);
    }
}
