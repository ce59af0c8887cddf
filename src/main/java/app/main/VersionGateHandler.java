/*
 * Decides which screen to open from a JSON response compared with the installed app. When the
 * installed versionCode is below a number from the response, it opens either the update screen,
 * finishing the current activity, or the main screen with fixed extras. Otherwise it opens the
 * main screen with a stored id, if prefs hold one and a stored flag allows it.
 * GridController.singleStep makes the gate fall through to the stored-id step as well; any failure
 * opens nothing.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

public final class VersionGateHandler implements Response.Listener {
    public final Activity activity;
    public final SharedPreferences prefs;
    public final Class updateClass;
    public final Class mainClass;

    /**
     * Extra names, extra values and preference keys, filled once at class load.
     */
    public static final String[] strings;

    // Decodes the masked string table.
    static {
        // Unmasks 11 entries segment by segment, switching to a second source once the first limit
        // is passed.
        String[] a = new String[11];
        String s = "";

        int limit = 136;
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
                            chars[k] ^= m != 0 ? m != 1 ? m != 2 ? m != 3 ? m != 4 ? m != 5 ? 91 : 109 : 63 : 125 : 110 : 42 : 44;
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
                                offset = s.charAt(index);
                                continue outer;
                            }

                            s = "";
                            limit = 17;
                            next = -1;
                            offset = 12;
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

    public VersionGateHandler(Activity activity, Class updateClass, Class mainClass, SharedPreferences prefs) {
        this.activity = activity;
        this.updateClass = updateClass;
        this.mainClass = mainClass;
        this.prefs = prefs;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        // Local copy of the flag, fixed for this response.
        boolean newWay = GridController.singleStep;

        try {
            JSONObject json = new JSONObject(response);

            // Installed versionCode against the server number, compared as ints: 5 < 7 triggers
            // the gate, while 7 or above skips it. A non-numeric value or missing package info
            // throws and is swallowed below.
            if (activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode < Integer.parseInt((json.getString("")))) {
                // When the response's check field matches, the update screen replaces this one.
                if (json.getString("").equals("")) {
                    Intent intent = new Intent(activity, updateClass)
                            .putExtra(strings[3], strings[6]);

                    activity.startActivity(intent);
                    // Finishes the current activity so it is not left behind the update screen.
                    activity.finish();

                    // Normal mode stops here, so the main screen is not also started.
                    if (!newWay) {
                        return;
                    }
                }

                // Otherwise an older install still opens the main screen, carrying two fixed
                // extras.
                Intent intent = new Intent(activity, mainClass)
                        .putExtra(strings[5], strings[2])
                        .putExtra(strings[0], strings[1]);

                activity.startActivity(intent);

                if (!newWay) {
                    return;
                }
            }

            // Reached when the install is current, or in singleStep mode after the gate.
            String id = prefs.getString(strings[8], null);

            if (id != null) {
                try {
                    // The flag defaults to true, so a stored id alone is enough unless the flag
                    // was saved as false.
                    if (prefs.getBoolean(strings[4], true)) {
                        // Passes the stored id to the main screen under strings[10].
                        Intent intent = new Intent(activity, mainClass)
                                .putExtra(strings[7], strings[9])
                                .putExtra(strings[10], id);

                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
        } catch (Exception e) {
            // Failures are ignored.
        }
    }
}
