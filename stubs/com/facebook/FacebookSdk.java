package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for the Facebook SDK's FacebookSdk: application context, no application id, no app events. */
public class FacebookSdk {

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }

    /** No Facebook application id is configured here. */
    public static String getApplicationId() {
        return null;
    }

    /** App events are not sent from here. */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }
}
