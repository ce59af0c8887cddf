package s1.l.c;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import s1.l.c.o1.b;
import s1.l.c.o1.c;
import s1.l.c.q1.p;

/** Stand-in for the IronSource SDK, under its obfuscated name: IronSourceObject (the offerwall never initialises). */
public class k0 {

    private static final k0 instance = new k0();

    public final Logger f_2 = new Logger();
    public final ListenerWrapper g_3 = new ListenerWrapper();
    public final Configurations k = new Configurations();
    public final OfferwallManager d_3 = new OfferwallManager();

    public static k0 o() {
        return instance;
    }

    /** Whether the offerwall ad unit finished initialising. */
    public boolean k() {
        return false;
    }

    public void setListener(final p listener) {
        g_3.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(false);
            }
        });
    }

    public static class Logger {
        public void a(c.a tag, String message, int level) {
            Log.i("IronSource", tag + " " + message);
        }

        public void a(c.a tag, String message, Throwable error) {
            Log.e("IronSource", tag + " " + message, error);
        }
    }

    public static class ListenerWrapper {
        public p listener;

        /** onOfferwallShowFailed */
        public void a(b error) {
            if (listener != null) listener.a(error);
        }
    }

    public static class Configurations {
        public final OfferwallConfigurations c_3 = new OfferwallConfigurations();
    }

    public static class OfferwallConfigurations {
        public final Placements c = new Placements();
    }

    public static class Placements {
        /** The placement of that name; none is configured. */
        public s1.l.c.p1.k a(String name) {
            return null;
        }

        /** The default placement; none is configured. */
        public s1.l.c.p1.k a() {
            return null;
        }
    }

    public static class OfferwallManager {
        /** Shows the offerwall of the placement; never reached while k() is false. */
        public void a(String placementName) {
        }
    }
}
