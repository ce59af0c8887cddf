package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reads the scratcher's balance and prices, {"success":1,"balance":int,"unit":"int","cost":int},
 * or {"success":0,"message":text}.
 */
public final class StateUpdateListener implements Response.Listener<String> {

    public final Context context;
    public final String siteUrl;
    public final DataResultCallback callback;

    public StateUpdateListener(Context context, String siteUrl, SharedPreferences preferences, DataResultCallback callback) {
        this.context = context;
        this.siteUrl = siteUrl;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        new RequestHelper2().saveSiteUrl(context, siteUrl);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("success") == 1) {
                callback.onItemsLoaded(json.getInt("balance"), json.getString("unit"), json.getInt("cost"), null);
            } else {
                callback.onError(json.getString("message"));
            }
        }
        catch (Exception e) {
        }
    }
}
