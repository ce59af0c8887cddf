package app.main;

/**
 * Flags that the handlers test before an early return; they stay false.
 */
public class AppState {

    public static boolean singleStep;
    public static boolean debugMode;

    public void refresh() {
        singleStep = false;
        debugMode = false;
    }
}
