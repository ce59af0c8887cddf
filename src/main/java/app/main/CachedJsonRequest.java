package app.main;

public class CachedJsonRequest extends s1.b.c.o {

    // the cache time
    public long cacheMillis;

    // Listener for the raw network response
    public final s1.b.c.q_2.b<s1.b.c.l> listener;
    public final s1.b.c.q_2.a errorListener;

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


    public CachedJsonRequest(s1.b.c.p requestQueue, int method, String url, long cacheMinutes, boolean clearExisting, s1.b.c.q_2.b<s1.b.c.l> listener, s1.b.c.q_2.a errorListener) {
        super(method, url, errorListener);
        this.cacheMillis = (60l * 1000 * cacheMinutes);
        this.listener = listener;
        this.errorListener = errorListener;
        if (clearExisting) {
            if ( ((s1.b.c.w.d) requestQueue.e).a(url) != null ) {
                ((s1.b.c.w.d) requestQueue.e).d(url);   }   }
        m = new s1.b.c.f(5000, 0, 1.0f);
        requestQueue.a(this);   }


    @Override
    public void a(Object o) {listener.a( (s1.b.c.l) o );}


    @Override
    public s1.b.c.q_2<s1.b.c.l> a(s1.b.c.l networkResponse) {
        s1.b.c.b.a entry = q.a.a.a.a.a(networkResponse);
        if (entry == null) {
            entry = new s1.b.c.b.a();   }
        long nowMillis = System.currentTimeMillis();
        long cacheExpiry = nowMillis + cacheMillis;
        entry.a = networkResponse.a;
        entry.f = cacheExpiry;
        entry.e = cacheExpiry;
        String headerValue = networkResponse.b.get(strings[1]);
        if (headerValue != null) {
            entry.c = q.a.a.a.a.e(headerValue);   }
        headerValue = networkResponse.b.get(strings[0]);
        if (headerValue != null) {
            entry.d = q.a.a.a.a.e(headerValue);   }
        entry.g = networkResponse.b;
        return new s1.b.c.q_2<>( networkResponse, entry);   }


    @Override
    public void a(s1.b.c.u error) { errorListener.a(error);   }


    @Override
    public s1.b.c.u b(s1.b.c.u response) { return response;   }

}
