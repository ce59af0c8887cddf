/*
 * Shows the remaining time on Wheel's timerText as h:mm:ss. When the countdown ends, it finishes
 * the screen and starts a new instance from its launch intent.
 */
package app.wheel;

import android.os.CountDownTimer;

import com.norbedex.melvolio.games.Wheel;

import java.util.Locale;

public class WheelCountdownTimer extends CountDownTimer {
    public final Wheel wheel;

    public WheelCountdownTimer(Wheel referent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.wheel = referent;
    }

    public void onFinish() {
        this.wheel.finish();
        this.wheel.startActivity(this.wheel.getIntent());
    }

    public void onTick(long ms) {
        long seconds = (ms / 1000) % 60;
        // ms is the time left, so 3725000 shows "1:02:05". Hours wrap at 24, so 25 hours shows as
        // 1:00:00.
        this.wheel.timerText.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", (ms / 3600000) % 24, (ms / 60000) % 60, seconds));
    }
}
