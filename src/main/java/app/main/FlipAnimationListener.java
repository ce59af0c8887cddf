package app.main;

import android.view.animation.Animation;

import com.norbedex.melvolio.games.Tripler;

import java.util.Locale;
import java.util.Random;

/**
 * Runs the Tripler's flips: each time the front has flipped away it shows new digits and flips
 * again, until rounds flips are done and the reply is there. Then it shows the reward and reports
 * the round.
 */
public final class FlipAnimationListener implements Animation.AnimationListener {

    public final TriplerGame game;

    public FlipAnimationListener(TriplerGame game) {
        this.game = game;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Tripler tripler = (Tripler) game.context;
        game.step++;
        if (game.step >= game.rounds && game.result != null) {
            String digits = String.format(Locale.US, "%03d", game.result[2]);
            showDigits(tripler, digits.charAt(0), digits.charAt(1), digits.charAt(2));
            game.ready = true;
            game.callback.onResult(game.result[0] == 1, game.result[1], game.result[2], game.result[3]);
            return;
        }
        Random random = new Random();
        showDigits(tripler, (char) ('0' + random.nextInt(10)), (char) ('0' + random.nextInt(10)), (char) ('0' + random.nextInt(10)));
        game.frontView.startAnimation(game.hideAnimation);
        game.backView.startAnimation(game.showAnimation);
    }

    public static void showDigits(Tripler tripler, char first, char second, char third) {
        tripler.frontText1.setText(String.valueOf(first));
        tripler.frontText2.setText(String.valueOf(second));
        tripler.frontText3.setText(String.valueOf(third));
        tripler.backText1.setText(String.valueOf(first));
        tripler.backText2.setText(String.valueOf(second));
        tripler.backText3.setText(String.valueOf(third));
    }
}
