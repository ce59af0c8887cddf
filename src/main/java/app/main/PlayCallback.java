package app.main;

/** Keeps a Tripler round's reply for the flips to show when they stop. */
public final class PlayCallback {

    public final TriplerGame game;

    public PlayCallback(TriplerGame game) {
        this.game = game;
    }

    public void onResult(boolean ok, int balance, int reward, int chances) {
        game.points = balance;
        game.chances = chances;
        game.result = new int[] {ok ? 1 : 0, balance, reward, chances};
    }
}
