package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the wheel's data, {"success":1,"points":int,"unit":"int","chances":int,"prizes":[int],
 * "stime":epoch ms of the next reset}, or {"success":0,"message":text}. The reset time is kept in
 * the "stime" preference, which the wheel's countdown reads.
 */
public final class ItemsResponseListener implements Response.Listener<String> {

    public final Context context;
    public final String siteUrl;
    public final SharedPreferences preferences;
    public final DataResultCallback callback;

    public ItemsResponseListener(Context context, String siteUrl, SharedPreferences preferences, DataResultCallback callback) {
        this.context = context;
        this.siteUrl = siteUrl;
        this.preferences = preferences;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        new RequestHelper2().saveSiteUrl(context, siteUrl);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("success") == 1) {
                JSONArray prizes = json.getJSONArray("prizes");
                ArrayList<Integer> values = new ArrayList<Integer>();
                for (int i = 0; i < prizes.length(); i++) {
                    values.add(prizes.getInt(i));
                }
                preferences.edit().putLong("stime", json.getLong("stime")).apply();
                callback.onItemsLoaded(json.getInt("points"), json.getString("unit"), json.getInt("chances"), values);
            } else {
                callback.onError(json.getString("message"));
            }
        }
        catch (Exception e) {
        }
    }
}
