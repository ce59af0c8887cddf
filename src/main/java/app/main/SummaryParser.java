package app.main;

import android.text.Html;
import android.text.Spanned;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryParser implements Response.Listener {
    public final GridController controller;
    public static final String[] STRINGS;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[7];
        String source = "";
        int limit = 42;
        int position = -1;
        char chunkLength = '\u0003';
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
                                    ? keySlot != 1 ? keySlot != 2 ? keySlot != 3 ? keySlot != 4 ? keySlot != 5 ? 107 : 59 : 97 : 102 : 7 : 21
                                    : 41));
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
                            source = "";
                            limit = 25;
                            nextPosition = -1;
                            chunkLength = '\r';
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
        boolean singleStep = GridController.singleStep;
        JSONArray entries;
        JSONObject obj;
        String body;
        Spanned descText;
        Spanned titleText;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            entries = new JSONArray(body);
            int i = 0;
            while (i < entries.length()) {
                obj = entries.getJSONObject(i);
                if (!controller.filter.contains("" + obj.optString(STRINGS[3]) + "")) {
                    ListItem item = new ListItem();
                    titleText = Html.fromHtml(obj.optString(STRINGS[2]));
                    descText = Html.fromHtml(obj.optString(STRINGS[5]));
                    item.id = obj.optString(STRINGS[6]);
                    item.title = titleText.toString();
                    item.description = descText.toString();
                    String raw = obj.getString(STRINGS[1]).replace("", "");
                    float price = Float.parseFloat(raw) * controller.scale;
                    item.amount = "" + (int) price;
                    item.icon = obj.optString(STRINGS[4]);
                    item.url = obj.optString(STRINGS[0]) + controller.deviceId;
                    item.type = 2;
                    controller.items.add(item);
                }
                i++;
                if (singleStep) break;
            }
            controller.adapter.items = controller.items;
            controller.adapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
        GridController.advanceProgress(controller);
        controller.requestBody();
    }

    public SummaryParser(GridController controller) {
        this.controller = controller;
    }
}
