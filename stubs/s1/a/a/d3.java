package s1.a.a;

import android.util.Log;

/** Stand-in for the AdColony SDK, under its obfuscated name: its logger. */
public class d3 {

    public static void a(int type, int priority, String message, boolean print) {
        if (print) Log.println(priority, "AdColony", message);
    }
}
