package app.main;

import com.norbedex.melvolio.games.Tripler;

import app.wheel.TriplerResetTimer;

/** Puts the Tripler's loaded data into the controller and the screen, and starts the reset countdown. */
public final class TriplerLoadCallback {

    public final TriplerGame game;

    public TriplerLoadCallback(TriplerGame game) {
        this.game = game;
    }

    public void onLoaded(int points, int cost, int chances, long resetTime) {
        Tripler tripler = (Tripler) game.context;
        game.points = points;
        game.requiredPoints = cost;
        game.chances = chances;
        game.ready = true;
        tripler.basePoints = cost;
        tripler.multiplier = chances;
        tripler.balanceText.setText(String.valueOf(points));
        Tripler.setAvailableChances(tripler, chances);
        tripler.requireText.setText(String.valueOf(cost * chances));
        tripler.countDownTimer = new TriplerResetTimer(tripler, resetTime - System.currentTimeMillis(), 1000L);
        tripler.countDownTimer.start();
    }

    public void onError(String message) {
        game.showMessage("Oops!", message);
    }
}
