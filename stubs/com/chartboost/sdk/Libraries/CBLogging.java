package com.chartboost.sdk.Libraries;

import android.util.Log;

/** Stand-in for the Chartboost SDK's CBLogging (its methods are obfuscated in the SDK: a warns, b logs an error). */
public class CBLogging {

    public static void a(String tag, String message) {
        Log.w(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
