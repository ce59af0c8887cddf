package app.lifecycle.tracking;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the current activity (through ForwardingCallbacks) and reports to its callback once
 * every expected result has arrived (through LatchCallback).
 */
public class ResultTracker {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final ResultCallback callback;
    public Activity currentActivity;

    public ResultTracker(ResultCallback callback) {
        this.callback = callback;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
