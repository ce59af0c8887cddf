package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

/** Stand-in for the Tapjoy SDK: Tapjoy (connecting always fails, as with an SDK key of no account). */
public class Tapjoy {

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, final TJConnectListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectFailure();
            }
        });
    }

    public static void setUserConsent(String value) {
    }

    public static void setUserID(String userId, final TJSetUserIDListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSetUserIDFailure("Tapjoy is not connected");
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
