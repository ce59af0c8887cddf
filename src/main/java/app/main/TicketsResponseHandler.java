package app.main;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the lotto history, {"success":1,"balance":"int","new":"ticket,ticket","tickets":[{"n":number,
 * "c":stars 0 to 5,"isCash":1 or 0,"r":reward}]}, or {"success":0,"message":text}.
 */
public final class TicketsResponseHandler implements Response.Listener<String> {

    public final TicketsCallback callback;

    public TicketsResponseHandler(SharedPreferences preferences, TicketsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("success") == 1) {
                ArrayList<String> tickets = new ArrayList<String>();
                tickets.add(json.getString("balance"));
                tickets.add(json.getString("new"));
                JSONArray rows = json.getJSONArray("tickets");
                ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("n", row.getString("n"));
                    item.put("c", row.getInt("c"));
                    item.put("isCash", row.getInt("isCash"));
                    item.put("r", row.getString("r"));
                    data.add(item);
                }
                callback.onLoaded(tickets, data);
            } else {
                callback.onError(json.getString("message"));
            }
        }
        catch (Exception e) {
        }
    }
}
