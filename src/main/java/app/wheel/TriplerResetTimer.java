/*
 * Counts down on Tripler's timerText as "Reset in: h:mm:ss". When time runs out, it replaces the
 * screen with a new one.
 */
package app.wheel;

import android.os.CountDownTimer;

import com.norbedex.melvolio.games.Tripler;

import java.util.Locale;

public class TriplerResetTimer extends CountDownTimer {
    public final Tripler tripler;

    public TriplerResetTimer(Tripler referent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tripler = referent;
    }

    public void onFinish() {
        this.tripler.finish();
        // After finish has been requested, this starts a new instance from the intent that
        // launched the current one.
        this.tripler.startActivity(this.tripler.getIntent());
    }

    public void onTick(long ms) {
        StringBuilder display = new StringBuilder("Reset in: ");
        // ms is the time left, so 3725000 gives "1:02:05". Hours wrap at 24, so 25 hours shows as
        // 1:00:00.
        display.append(String.format(Locale.getDefault(), "%d:%02d:%02d", (ms / 3600000) % 24, (ms / 60000) % 60, (ms / 1000) % 60));
        this.tripler.timerText.setText(display.toString());
    }
}
