package s1.g;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for the Facebook SDK's FacebookSdk (obfuscated l): application context, no application id, no app events. */
public class l {

    /** getApplicationContext() */
    public static Context a() {
        return ActivityThread.currentApplication();
    }

    /** getApplicationId(): no Facebook application id is configured here. */
    public static String b() {
        return null;
    }

    /** getAutoLogAppEventsEnabled(): app events are not sent from here. */
    public static boolean c() {
        return false;
    }
}
