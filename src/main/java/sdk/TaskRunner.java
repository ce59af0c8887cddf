package sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class TaskRunner {

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
