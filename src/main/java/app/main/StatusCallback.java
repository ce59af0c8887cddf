/*
 * Receives a status flag, a number and an optional label; shown callers pass -1 with true.
 */
package app.main;

public interface StatusCallback {
    void onStatus(boolean condition, long positionOrThreshold, String optionalLabel);
}
