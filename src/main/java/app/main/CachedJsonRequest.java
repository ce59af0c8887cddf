/*
 * Wraps a Volley request that hands the caller the raw network response and caches it for a period
 * the caller chooses, whatever the server's cache headers say. The constructor sets the timeout
 * and retry rules and adds the request to the queue itself. Volley then calls parseNetworkResponse
 * on a worker thread to build the cache entry, and calls deliverResponse or deliverError to pass
 * the outcome to the two listeners held in the fields.
 */
package app.main;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Uses the raw Request type, so deliverResponse must cast back to NetworkResponse.
 */
public class CachedJsonRequest extends Request {

    // the cache time
    public long cacheMillis;

    // Listener for the raw network response
    public final Response.Listener<NetworkResponse> listener;
    /**
     * Kept here as well as in the superclass because deliverError calls this listener directly.
     */
    public final Response.ErrorListener errorListener;

    /**
     * Two header names read in parseNetworkResponse: index 1 sets serverDate and index 0 sets
     * lastModified.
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
                        // The XOR key for each char repeats every 7 positions; any remainder
                        // without its own case uses the default key.
                        switch (counter % 7) {
                            case 2: key = 32; break;
                            case 3: key = 121; break;
                            case 4: key = 41; break;
                            case 5: key = 107; break;
                            case 6: key = 105; break;
                            default: key = 57;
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
                    if (offset < 18) {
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
     * Building the object also adds it to the queue, so callers must not call requestQueue.add
     * again.
     */
    public CachedJsonRequest(RequestQueue requestQueue, int method, String url, long cacheMinutes, boolean clearExisting, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // The 60l literal makes the product a long before it can overflow an int; for example, 30
        // minutes gives 1,800,000 ms.
        this.cacheMillis = (60l * 1000 * cacheMinutes);
        this.listener = listener;
        this.errorListener = errorListener;
        // When clearExisting is set, the disk entry stored under the URL is dropped so this
        // dispatch cannot be served from it. The cast throws if the queue uses another Cache
        // implementation.
        if (clearExisting) {
            if ( ((DiskBasedCache) requestQueue.getCache()).get(url) != null ) {
                ((DiskBasedCache) requestQueue.getCache()).remove(url);   }   }
        // 5000 ms timeout, no retries and a backoff multiplier of 1.0, so one slow response goes
        // straight to deliverError.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));
        requestQueue.add(this);   }


    @Override
    public void deliverResponse(Object o) {listener.onResponse( (NetworkResponse) o );}


    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Volley returns null here when the headers forbid caching, and a fresh entry replaces it
        // so the response is still stored.
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(networkResponse);
        if (entry == null) {
            entry = new Cache.Entry();   }
        long nowMillis = System.currentTimeMillis();
        // Both TTLs get the same value, so until then the entry is served from cache with no
        // background refresh; at now = T with 5 minutes this gives T + 300000.
        long cacheExpiry = nowMillis + cacheMillis;
        entry.data = networkResponse.data;
        entry.softTtl = cacheExpiry;
        entry.ttl = cacheExpiry;
        String headerValue = networkResponse.headers.get(strings[1]);
        if (headerValue != null) {
            entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);   }
        headerValue = networkResponse.headers.get(strings[0]);
        if (headerValue != null) {
            entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);   }
        entry.responseHeaders = networkResponse.headers;
        return Response.success( networkResponse, entry);   }


    @Override
    public void deliverError(VolleyError error) { errorListener.onErrorResponse(error);   }


    /**
     * Returns errors unchanged, so listeners receive exactly what the network layer raised.
     */
    @Override
    public VolleyError parseNetworkError(VolleyError response) { return response;   }

}
