/*
 * Builds a JSON object request that replaces the default headers with ones derived from a token
 * given at construction. The static initializer fills the string table once, and getHeaders uses
 * both entries each time Volley asks for headers.
 */
package app.main;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The body, listener, error listener and method pass straight to JsonObjectRequest, so only the
 * headers differ from a plain JSON request.
 */
public final class JsonTokenRequest extends JsonObjectRequest {

    /**
     * Read only in getHeaders, so it must be set at construction to affect the request.
     */
    public final String token;

    public JsonTokenRequest(int method, String url, JSONObject data, Response.Listener listener, Response.ErrorListener errorListener, String token) {
        super(method, url, data, listener, errorListener);
        this.token = token;   }

    /**
     * Holds two strings, both of which are used each time getHeaders runs.
     */
    public static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[2];
        char chunkLength = '\r';
        int offset = -1;
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            char[] array = s1.b.b.a.a.a(start, chunkLength, "", start);
            int len = array.length;
            int pos = 0;
            int decoding;
            if (len <= 1) {
                decoding = 1;
            } else {
                decoding = 0;
            }
            while (true) {
                if (decoding != 0) {
                    int counter = pos;
                    while (true) {
                        char ch = array[pos];
                        int key;
                        // The key follows the char's position modulo 7, and remainder 0 takes the
                        // default.
                        switch (counter % 7) {
                            case 1: key = 20; break;
                            case 2: key = 53; break;
                            case 3: key = 90; break;
                            case 4: key = 4; break;
                            case 5: key = 46; break;
                            case 6: key = 126; break;
                            default: key = 76;
                        }
                        array[pos] = (char) (ch ^ key);
                        counter++;
                        if (len != 0) {
                            break;
                        }
                        pos = len;
                    }
                    pos = counter;
                    decoding = 0;
                    continue;
                }
                if (len <= pos) {
                    String value = s1.b.b.a.a.a(array);
                    int nextIndex = index + 1;
                    decoded[index] = value;
                    offset = start + chunkLength;
                    if (offset < 21) {
                        chunkLength = "".charAt(offset);
                        index = nextIndex;
                        break;
                    }
                    strings = decoded;
                    break outer;
                }
                decoding = 1;
            }
        }
    }


    /**
     * Volley may call this more than once per request, so a new map is built on each call.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap params = new HashMap();
        // The empty map is passed to the helper together with the token and both table strings,
        // and is then returned as the complete header set.
        s1.b.b.a.a.a(new StringBuilder().append(strings[1]), this.token, params, strings[0]);
        return params;
    }

}
