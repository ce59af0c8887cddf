package app.main;

import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONObject;

public final class PrefsResponseHandler implements Response.Listener<String> {

    public final SharedPreferences prefs;
    public final DataResultCallback handler;
    public final String errorText;

    public PrefsResponseHandler(SharedPreferences prefs, DataResultCallback hdlr, String errorText) { this.prefs = prefs;   this.handler = hdlr;   this.errorText = errorText;   }

    public static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[5];
        String encoded = "";
        int limit = 19;
        int offset = -1;
        char chunkLength = '\u0004';
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int phase = -1;
            while (true) {
                char[] array = chunk.toCharArray();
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
                            int k;
                            switch (counter % 7) {
                                case 1: k = 63; break;
                                case 2: k = 79; break;
                                case 3: k = 101; break;
                                case 4: k = 54; break;
                                case 5: k = 4; break;
                                case 6: k = 15; break;
                                default: k = 74;
                            }
                            array[pos] = (char) (k ^ ch);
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
                        int nextIndex;
                        int nextOffset;
                        if (phase != 0) {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            offset = start + chunkLength;
                            if (offset < limit) {
                                chunkLength = encoded.charAt(offset);
                                index = nextIndex;
                                continue outer;
                            }
                            encoded = "";
                            limit = 14;
                            nextOffset = -1;
                            chunkLength = '\u0006';
                        } else {
                            nextIndex = index + 1;
                            decoded[index] = value;
                            nextOffset = start + chunkLength;
                            if (nextOffset >= limit) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = encoded.charAt(nextOffset);
                        }
                        index = nextIndex;
                        start = nextOffset + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        phase = 0;
                        break;
                    }
                    decoding = 1;
                }
            }
        }
    }


    @Override
    public void onResponse(String string) {
        boolean sstep = AppState.singleStep;
        try {
            String pref = this.prefs.getString(strings[0], null);
            String converted = CipherUtil.decode(pref, new JSONObject(string).getString(strings[2]), false);
            JSONObject json = new JSONObject(converted);
            String answer = json.getString(strings[3]);
            if (answer.equals("")) {
                int points = json.getInt(strings[1]);
                this.handler.onItemsLoaded(points, null, 0, null);
                if (!sstep)
                    return;
            }
            String content = json.getString(strings[4]);
            this.handler.onError(content);
        }
        catch (Exception e) {
            this.handler.onError(this.errorText);
        }
    }

}
