package app.main;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a scratch round, {"success":1,"reward":int,"jackpot":1 or 0,"cells":[nine ints, -999 for a
 * star]}, or {"success":0,"message":text}.
 */
public final class ScratchResponseHandler implements Response.Listener<String> {

    public final DataResultCallback callback;

    public ScratchResponseHandler(SharedPreferences preferences, DataResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("success") == 1) {
                JSONArray cells = json.getJSONArray("cells");
                ArrayList<Integer> values = new ArrayList<Integer>();
                for (int i = 0; i < cells.length(); i++) {
                    values.add(cells.getInt(i));
                }
                callback.onItemsLoaded(json.getInt("reward"), null, json.getInt("jackpot"), values);
            } else {
                callback.onError(json.getString("message"));
            }
        }
        catch (Exception e) {
        }
    }
}
