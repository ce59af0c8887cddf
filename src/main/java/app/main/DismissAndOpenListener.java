package app.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissAndOpenListener implements Response.ErrorListener {

    public final ProgressDialog dialog;
    public final Activity activity;
    public final Class targetClass;


    public DismissAndOpenListener(ProgressDialog dialog, Activity activity, Class cls) {
        this.dialog = dialog;
        this.activity = activity;
        this.targetClass = cls;
    }


    public static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[2];
        char chunkLength = '\u0006';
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
                        switch (counter % 7) {
                            case 1: key = 18; break;
                            case 2: key = 29; break;
                            case 3: key = 88; break;
                            case 4: key = 85; break;
                            case 5: key = 81; break;
                            case 6: key = 93; break;
                            default: key = 69;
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
                    if (offset < 10) {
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

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            this.dialog.dismiss();
            Intent intent = new Intent(this.activity, this.targetClass);
            intent.putExtra(strings[0], strings[1]);
            this.activity.startActivity(intent);
            this.activity.finish();  }
        catch(Exception e) {   }
    }

}
