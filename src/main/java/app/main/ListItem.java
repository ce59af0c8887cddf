package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of an offers or rewards grid. Two entries with the same id are the same entry.
 */
public class ListItem {

    public String id;
    public String title;
    public String icon;
    public String description;
    public String amount;
    public String url;
    public int type;

    /**
     * Adds the entries of a step's reply (a JSON array of id, title, description, icon, amount and
     * url; amount is scaled as in SummaryParser) to the controller's grid and advances its progress.
     */
    public static void addAll(GridController controller, NetworkResponse response) {
        try {
            JSONArray entries = new JSONArray(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject obj = entries.getJSONObject(i);
                ListItem item = new ListItem();
                item.id = obj.optString("id");
                item.title = obj.optString("title");
                item.description = obj.optString("description");
                item.icon = obj.optString("icon");
                item.amount = "" + (int) (obj.optDouble("amount", 0) * controller.scale);
                item.url = obj.optString("url");
                controller.items.add(item);
            }
            controller.adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        GridController.advanceProgress(controller);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListItem && id.equals(((ListItem) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
