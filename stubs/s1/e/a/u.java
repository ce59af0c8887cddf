package s1.e.a;

import android.content.Context;

/** Stand-in for the Chartboost SDK, under its obfuscated name: its settings (a = SDK version, k = context, p = callbacks registered). */
public class u {

    public static String a;
    public static Context k;
    public static boolean p;
}
