package app.main;

/** Told the outcome of a Tripler round once the flips have stopped. */
public interface TriplerCallback {
    void onResult(boolean ok, int balance, int reward, int chances);
}
