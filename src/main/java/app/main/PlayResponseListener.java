package app.main;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

/** Reads a Tripler round, {"success":1 or 0,"balance":int,"reward":int,"chances":int}. */
public final class PlayResponseListener implements Response.Listener<String> {

    public final PlayCallback callback;

    public PlayResponseListener(SharedPreferences preferences, PlayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            callback.onResult(json.getInt("success") == 1, json.getInt("balance"), json.getInt("reward"), json.getInt("chances"));
        }
        catch (Exception e) {
        }
    }
}
