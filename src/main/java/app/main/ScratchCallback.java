package app.main;

/** Told when a touch on the scratch card ends. */
public interface ScratchCallback {
    void onScratchFinished(boolean finished);
}
