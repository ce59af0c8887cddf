package s1.e.a.g;

import android.util.Log;

/** Stand-in for the Chartboost SDK, under its obfuscated name: CBLogging. */
public class a {

    public static void a(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
