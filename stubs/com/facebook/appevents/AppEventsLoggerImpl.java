package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Facebook SDK's app-events logger implementation: events are only written to the log, nothing is sent. */
public class AppEventsLoggerImpl {

    /** logEvent(eventName, valueToSum, parameters) */
    public void a(String eventName, Double valueToSum, Bundle parameters) {
        Log.d("AppEvents", eventName + " " + parameters);
    }
}
