/*
 * Fills a ListView from a JSON response string and can show a message from the response in a
 * toast. onResponse hides the progress bar, then, when the response's check field matches, turns
 * each element of its array into a key-value row and hands the rows to a SimpleAdapter built from
 * the stored layout and view ids. GridController.singleStep changes the flow: only the first row
 * is built, and the toast is shown after the list. Key names come from the strings table filled
 * once by the static initializer.
 */
package app.main;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListLoadCallback implements Response.Listener {
    public final ProgressBar progressBar;
    public final String label;
    public final int titleId;
    public final int subtitleId;
    public final int imageId;
    public final Activity activity;
    public final int layoutId;
    public final ListView listView;

    /**
     * Key names used by onResponse, looked up by position; filled once when the class loads.
     */
    public static final String[] strings;

    // Decodes the masked string table.
    static {
        // Slices the source into segments, takes each next segment length from the char that
        // follows, unmasks each segment and stores it in order until the limit is passed, then
        // switches to a second source and limit for the remaining entries.
        String[] a = new String[13];
        String s = "";

        int limit = 66;
        int index = -1;
        int offset = 4;

        int count = 0;
        outer:
        while (true) {
            int start = index + 1;
            String part = s.substring(start, start + offset);

            int state = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int length = chars.length;

                int k = 0;
                int i;
                if (length <= 1) {
                    i = 1;
                } else {
                    i = 0;
                }

                while (true) {
                    if (i != 0) {
                        int j = k;
                        while (true) {
                            int m = j % 7;
                            // XORs each char with one of seven keys picked by its index mod 7, so
                            // the key pattern repeats every seven chars.
                            chars[k] ^= m != 0 ? m != 1 ? m != 2 ? m != 3 ? m != 4 ? m != 5 ? 65 : 104 : 127 : 54 : 94 : 11 : 1;
                            j++;
                            if (length != 0) {
                                break;
                            }
                            k = length;
                        }
                        k = j;
                        i = 0;
                        continue;
                    }

                    if (length <= k) {
                        String result = new String(chars).intern();
                        int next;

                        if (state != 0) {
                            a[count++] = result;

                            index = start + offset;

                            if (index < limit) {
                                // The char after a segment holds the next segment's length, read
                                // as its numeric code.
                                offset = s.charAt(index);
                                continue outer;
                            }

                            s = "";
                            limit = 18;
                            next = -1;
                            offset = 10;
                        } else {
                            a[count++] = result;

                            next = start + offset;

                            if (next >= limit) {
                                strings = a;
                                break outer;
                            }

                            offset = s.charAt(next);
                        }

                        start = next + 1;
                        part = s.substring(start, start + offset);
                        state = 0;
                        break;
                    }

                    i = 1;
                }
            }
        }
    }

    public ListLoadCallback(ProgressBar progressBar, String label, int titleId, int subtitleId, int imageId, Activity activity, int layoutId, ListView listView) {
        this.progressBar = progressBar;
        this.label = label;
        this.titleId = titleId;
        this.subtitleId = subtitleId;
        this.imageId = imageId;
        this.activity = activity;
        this.layoutId = layoutId;
        this.listView = listView;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        // Copied once, so the whole response is handled in one mode.
        boolean newWay = GridController.singleStep;

        // Hidden before parsing, so the spinner goes away on failures too.
        progressBar.setVisibility(View.GONE);

        try {
            JSONObject json = new JSONObject(response);

            // A missing field makes getString throw; the outer catch then drops the response with
            // no list and no toast.
            if (json.getString(strings[5]).equals("")) {
                try {
                    JSONArray data = json.optJSONArray(strings[6]);
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();

                    // If the array is absent, optJSONArray yields null and this call throws, which
                    // the outer catch swallows.
                    for (int i = 0; i < data.length(); i++) {
                        HashMap<String, Object> item = new HashMap<>();

                        JSONObject info = data.getJSONObject(i);

                        item.put(strings[1], info.optString(strings[2]));
                        item.put(strings[0], info.optString(strings[11]));
                        item.put(strings[7], info.optString(strings[10]));

                        String value = info.optString(strings[3]);

                        try {
                            // Rows whose strings[3] field matches get the caller's label; other
                            // rows get an empty strings[8] entry instead.
                            if (value.equals("")) {
                                item.put(strings[9], label);

                                if (newWay) {
                                    item.put(strings[8], "");
                                }
                            } else {
                                item.put(strings[8], "");
                            }

                            list.add(item);
                        } catch (Exception e) {
                            throw e;
                        }

                        // In singleStep mode the loop stops after the first element, so the list
                        // holds at most one row.
                        if (newWay) {
                            break;
                        }
                    }

                    // SimpleAdapter pairs keys with view ids by position: title, subtitle, then
                    // image.
                    SimpleAdapter adapter = new SimpleAdapter(activity, list, layoutId, new String[] {
                            strings[2],
                            strings[8],
                            strings[4],
                            strings[10],
                    }, new int[]{
                            titleId,
                            subtitleId,
                            imageId
                    });

                    listView.setAdapter(adapter);

                    // Normal mode ends here with no toast; singleStep mode goes on to show one.
                    if (!newWay) {
                        return;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }

            // Also reached when the check field does not match, so the server's message is shown
            // instead of a list.
            Toast.makeText(activity, json.getString(strings[12]), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Failures are ignored.
        }
    }
}
