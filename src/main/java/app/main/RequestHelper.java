/*
 * Builds and enqueues one token-carrying request: the stored token and the target URL are read,
 * the request gets a success handler bound to the prefs and callback and an action bound to the
 * context and lockedClass, and it is added to the shared request queue. Key names come from the
 * strings table filled once by the static initializer.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.request.queue.RequestQueueManager;

public class RequestHelper {
    /**
     * Key names and URL pieces, filled once at class load; enqueueRequest uses entries 2 and 5.
     */
    public static final String[] strings;

    // Decodes the masked string table.
    static {
        // Unmasks 12 entries segment by segment, switching to a second source once the first limit
        // is passed.
        String[] a = new String[12];
        String s = "";

        int limit = 177;
        int index = -1;
        int offset = 22;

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
                            chars[k] ^= m != 0 ? m != 1 ? m != 2 ? m != 3 ? m != 4 ? m != 5 ? 66 : 123 : 16 : 104 : 30 : 4 : 50;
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
                            limit = 47;
                            next = -1;
                            offset = 22;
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

    public static void enqueueRequest(Context context, String siteUrl, String info, SharedPreferences prefs, final Class lockedClass, final DataResultCallback callback) {
        final String key = strings[2];

        // A missing token yields an empty string, and the request is still sent.
        String token = prefs.getString(key, "");

        // Plain concatenation: the parts are joined exactly as given, with strings[5] between them
        // and no separator added.
        String url = siteUrl + strings[5] + info;

        // callback is not called here; it is handed on with prefs to the success handler.
        TokenRequest request = new TokenRequest(url, new ValidatedJsonHandler(prefs, callback), new StartActivityAction(context, lockedClass), token);

        // Uses the application context, not the caller's, to get the queue instance.
        RequestQueueManager.getInstance(context.getApplicationContext()).addToRequestQueue(request);
    }
}
