package app.main;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PostRequest extends StringRequest {
    public static final String[] STRINGS;
    public final String payload;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[2];
        char chunkLength = '\u0007';
        int position = -1;
        int count = 0;
        outer: while (true) {
            int start = position + 1;
            char[] chars = s1.b.b.a.a.a(start, chunkLength, "", start);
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
                        int key = 5;
                        if (keySlot != 0) {
                            if (keySlot != 1) {
                                if (keySlot != 2) {
                                    if (keySlot != 3) {
                                        if (keySlot != 4) {
                                            if (keySlot != 5) {
                                                key = 3;
                                            }
                                        } else {
                                            key = 64;
                                        }
                                    } else {
                                        key = 48;
                                    }
                                } else {
                                    key = 44;
                                }
                            } else {
                                key = 6;
                            }
                        } else {
                            key = 92;
                        }
                        chars[index] = (char) (original ^ key);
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
                    int nextCount = count + 1;
                    decoded[count] = value;
                    position = start + chunkLength;
                    if (position < 21) {
                        chunkLength = "".charAt(position);
                        count = nextCount;
                        break;
                    }
                    break outer;
                }
                decode = 1;
            }
        }
        STRINGS = decoded;
    }
    public PostRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, String payload) {
        super(Request.Method.GET, url, listener, errorListener); this.payload = payload;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map map = new HashMap();
        map.put(STRINGS[1], STRINGS[0] + this.payload);
        return map;
    }
}
