package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the AdColony SDK's AdColony (configures; zones never fill). a_4 and a(listener, zoneId) are SDK internals under their obfuscated names. */
public class AdColony {

    /** Runs the SDK's requests; here they run on the main thread. */
    public static final Executor a_4 = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
        q.a.a.a.a.y = true;
    }

    /** Tells the listener that the zone was not filled. */
    public static void a(AdColonyInterstitialListener listener, String zoneId) {
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
    }
}
