/*
 * Builds a GET string request that replaces the default headers with ones derived from a token.
 * The static initializer fills a two-entry table once, and getHeaders uses both entries whenever
 * Volley asks for headers. Response and error handling go unchanged to the supplied listeners.
 */
package app.main;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Shares StringRequest's response parsing, so listeners receive the body decoded with the charset
 * from the response headers.
 */
public final class TokenParamRequest extends StringRequest {

    /**
     * Read only in getHeaders, so it must be set at construction.
     */
    public final String token;

    /**
     * The method is fixed to GET, so callers pass only the URL, the two listeners and the token.
     */
    public TokenParamRequest(String url, Response.Listener responseListener, Response.ErrorListener errorListener, String token) {
        super(Request.Method.GET, url, responseListener, errorListener);
        this.token = token;
    }


    /**
     * Two strings, both passed to the helper in getHeaders: index 1 goes into the StringBuilder
     * and index 0 is the last argument.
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
            char[] arr = s1.b.b.a.a.a(start, chunkLength, "", start);
            int len = arr.length;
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
                        char ch = arr[pos];
                        int key;
                        // The key depends on the char's position modulo 7, and remainder 0 uses
                        // the default.
                        switch (counter % 7) {
                            case 1: key = 105; break;
                            case 2: key = 98; break;
                            case 3: key = 97; break;
                            case 4: key = 87; break;
                            case 5: key = 94; break;
                            case 6: key = 86; break;
                            default: key = 71;
                        }
                        arr[pos] = (char) (ch ^ key);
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
                    String value = s1.b.b.a.a.a(arr);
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
     * A new empty map is built on each call, so headers from the superclass are not merged in.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {HashMap params = new HashMap();
        // The helper receives the map and fills it using the token and both table strings before
        // the map is returned.
        s1.b.b.a.a.a(new StringBuilder().append(strings[1]), this.token, params, strings[0]);
        return params;   }

}
