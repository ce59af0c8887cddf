package sdk.utils;

/**
 * A task whose exceptions are logged instead of thrown.
 */
public abstract class SafeRunnable implements Runnable {

    public abstract void safeRun();

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Exception e) {
            Log.information("SafeRunnable", e.toString());
        }
    }
}
