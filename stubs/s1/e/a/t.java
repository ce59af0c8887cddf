package s1.e.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the Chartboost SDK, under its obfuscated name: the SDK instance B and its command runner b(q_2). */
public class t {

    public static t B;

    public final Handler y = new Handler(Looper.getMainLooper());
    public final Executor m = new Executor() {
        @Override
        public void execute(Runnable command) {
            y.post(command);
        }
    };
    public final Lifecycle z = new Lifecycle();
    public final AtomicReference<s1.e.a.h.i> w = new AtomicReference<>(new s1.e.a.h.i());
    public final s1.e.a.s.u u_2 = new s1.e.a.s.u();
    public final s1.e.a.s.u v = u_2;
    public ChartboostDelegate delegate;

    public static void b(q_2 command) {
        if (command.type == 0 && B == null) {
            B = new t();
            u.k = command.i.getApplicationContext();
        } else if (command.type == 8 && B != null) {
            B.delegate = command.h;
        }
    }

    /** Whether the SDK was started. */
    public static boolean b() {
        return B != null;
    }

    public static class Lifecycle {
        public Application.ActivityLifecycleCallbacks i;
    }
}
