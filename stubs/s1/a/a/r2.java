package s1.a.a;

import android.util.Log;

/** Stand-in for the AdColony SDK, under its obfuscated name: its log levels (a = priority, b = print). */
public class r2 {

    public static final r2 d = new r2(Log.DEBUG, true);
    public static final r2 g = new r2(Log.ERROR, true);

    public final int a;
    public final boolean b;

    public r2(int priority, boolean print) {
        this.a = priority;
        this.b = print;
    }
}
