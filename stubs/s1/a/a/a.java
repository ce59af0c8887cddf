package s1.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColony (configures; zones never fill). */
public class a {

    /** Runs the SDK's requests; here they run on the main thread. */
    public static final Executor a_4 = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /** configure */
    public static void a(Activity activity, g options, String appId, String zoneId) {
        q.a.a.a.a.y = true;
    }

    /** Tells the listener that the zone was not filled. */
    public static void a(l listener, String zoneId) {
        listener.a(new m(zoneId));
    }
}
