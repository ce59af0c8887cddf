package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the config reply: keeps it in configPrefs, marks an unknown session with "nologin" (Home
 * then logs out), and opens Locked ("lok") for a locked account or else the start screen.
 */
public class ConfigResponseHandler implements Response.Listener<JSONObject> {

    public final SharedPreferences prefs;
    public final Context context;
    public final Class lockedClass;
    public final SharedPreferences configPrefs;
    public final String countryCode;
    public final Class startClass;
    public final String token;

    public ConfigResponseHandler(SharedPreferences prefs, Context context, Class lockedClass,
                                 SharedPreferences configPrefs, String countryCode, Class startClass, String token) {
        this.prefs = prefs;
        this.context = context;
        this.lockedClass = lockedClass;
        this.configPrefs = configPrefs;
        this.countryCode = countryCode;
        this.startClass = startClass;
        this.token = token;
    }

    @Override
    public void onResponse(JSONObject response) {
        Intent intent;
        try {
            configPrefs.edit().putString(RequestHelper2.CONFIG_KEY, response.toString())
                    .putString("cc", countryCode).apply();
            if (!token.isEmpty() && !response.getBoolean(RequestHelper2.FIELD_SESSION)) {
                prefs.edit().putBoolean("nologin", true).apply();
            }
            if (response.getBoolean(RequestHelper2.FIELD_LOCKED)) {
                intent = new Intent(context, lockedClass).putExtra("reason", "lok");
            } else {
                intent = new Intent(context, startClass);
            }
        } catch (JSONException e) {
            intent = new Intent(context, lockedClass).putExtra("reason", "con");
        }
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
