package com.ironsource.mediationsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.model.OfferwallPlacement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

/** Stand-in for the IronSource SDK's IronSourceObject (the offerwall never initialises); its fields are SDK internals under their obfuscated names. */
public class IronSourceObject {

    private static final IronSourceObject instance = new IronSourceObject();

    public final Logger f_2 = new Logger();
    public final ListenerWrapper g_3 = new ListenerWrapper();
    public final Configurations k = new Configurations();
    public final OfferwallManager d_3 = new OfferwallManager();

    public static IronSourceObject getInstance() {
        return instance;
    }

    /** Whether the offerwall ad unit finished initialising. */
    public boolean k() {
        return false;
    }

    public void setListener(final OfferwallListener listener) {
        g_3.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onOfferwallAvailable(false);
            }
        });
    }

    public static class Logger {
        public void a(IronSourceLogger.IronSourceTag tag, String message, int level) {
            Log.i("IronSource", tag + " " + message);
        }

        public void a(IronSourceLogger.IronSourceTag tag, String message, Throwable error) {
            Log.e("IronSource", tag + " " + message, error);
        }
    }

    public static class ListenerWrapper {
        public OfferwallListener listener;

        /** onOfferwallShowFailed */
        public void a(IronSourceError error) {
            if (listener != null) listener.onOfferwallShowFailed(error);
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
        public OfferwallPlacement a(String name) {
            return null;
        }

        /** The default placement; none is configured. */
        public OfferwallPlacement a() {
            return null;
        }
    }

    public static class OfferwallManager {
        /** Shows the offerwall of the placement; never reached while k() is false. */
        public void a(String placementName) {
        }
    }
}
