package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reads the Tripler's data, {"success":1,"points":int,"cost":int,"chances":int,"stime":epoch ms of
 * the next reset}, or {"success":0,"message":text}.
 */
public final class LoadResponseListener implements Response.Listener<String> {

    public final Context context;
    public final String siteUrl;
    public final TriplerLoadCallback callback;

    public LoadResponseListener(Context context, String siteUrl, SharedPreferences preferences, TriplerLoadCallback callback) {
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
                callback.onLoaded(json.getInt("points"), json.getInt("cost"), json.getInt("chances"), json.getLong("stime"));
            } else {
                callback.onError(json.getString("message"));
            }
        }
        catch (Exception e) {
        }
    }
}
