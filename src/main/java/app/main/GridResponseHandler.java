package app.main;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class GridResponseHandler implements Response.Listener {

    public final GridController controller;
    public final int iconId;
    public final Context context;
    public final int amountId;
    public final int descriptionId;
    public final int titleId;
    public final ProgressBar progressBar;
    public final GridView grid;
    public final int layoutId;

    public static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        char chunkLength = '\u0006';
        String[] decoded = new String[6];
        String source = "";
        int limit = 23;
        int position = -1;
        int count = 0;
        outer: while (true) {
            int start = position + 1;
            String chunk = source.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int decode;
                if (length <= 1) {
                    decode = 1;
                } else {
                    decode = 0;
                }
                while (true) {
                    if (decode != 0) {
                        int keyIndex = index;
                        while (true) {
                            char original = chars[index];
                            int keySlot = keyIndex % 7;
                            chars[index] = (char) (original ^ (keySlot != 0
                                    ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 101 : 31 : 2 : 109 : 65 : 13
                                    : 89));
                            keyIndex++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = keyIndex;
                        decode = 0;
                        continue;
                    }
                    if (length <= index) {
                        String value = s1.b.b.a.a.a(chars);
                        int nextCount;
                        int nextPosition;
                        if (pass != 0) {
                            nextCount = count + 1;
                            decoded[count] = value;
                            position = start + chunkLength;
                            if (position < limit) {
                                chunkLength = source.charAt(position);
                                count = nextCount;
                                continue outer;
                            }
                            chunkLength = '\n';
                            source = "";
                            limit = 13;
                            nextPosition = -1;
                        } else {
                            nextCount = count + 1;
                            decoded[count] = value;
                            nextPosition = start + chunkLength;
                            if (nextPosition >= limit) {
                                break outer;
                            }
                            chunkLength = source.charAt(nextPosition);
                        }
                        count = nextCount;
                        start = nextPosition + 1;
                        chunk = source.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decode = 1;
                }
            }
        }
        STRINGS = decoded;
    }

    @Override
    public void onResponse(Object o) {
        NetworkResponse response = (NetworkResponse) o;
        boolean stop = GridController.singleStep;
        try {
            String body = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject root = new JSONObject(body);
            JSONArray items = root.optJSONArray(STRINGS[3]);
            int i = 0;
            while (i < items.length()) {
                JSONObject obj = items.getJSONObject(i);
                ListItem item = new ListItem();
                item.id = obj.optString(STRINGS[5]);
                item.title = obj.optString(STRINGS[2]);
                item.icon = obj.optString(STRINGS[4]);
                item.description = obj.optString(STRINGS[1]);
                item.amount = obj.optString(STRINGS[0]);
                controller.items.add(item);
                i++;
                if (stop) {
                    break;
                }
            }
            ItemAdapter adapter = new ItemAdapter(context, controller.items, layoutId, titleId, iconId, this.descriptionId, amountId);
            grid.setAdapter(adapter);
        } catch (Exception ignored) {
        }
        progressBar.setVisibility(View.GONE);
    }

    public GridResponseHandler(GridController controller, Context context, int layoutId, int titleId, int iconId, int descriptionId, int amountId, GridView grid, ProgressBar progressBar) {
        this.controller = controller;
        this.context = context;
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.iconId = iconId;
        this.descriptionId = descriptionId;
        this.amountId = amountId;
        this.grid = grid;
        this.progressBar = progressBar;
    }
}
