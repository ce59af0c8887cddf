/*
 * Handles the wheel dialog's spin button. It dismisses the dialog, picks a random prize from a
 * fixed list, adds it to the wheel's points at once, and aims the pie view at that prize. A
 * selection listener zeroes chances and refreshes the display when the spin stops. Two requests, a
 * pins update and the reward, are queued immediately rather than after the animation.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.main.SelectionListener;
import app.main.UserStore;
import app.network.request.queue.RequestQueueManager;
import app.melvolio.ui.AppConfig;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norbedex.melvolio.games.Wheel;
import com.norbedex.melvolio.helper.PopupRwd;

import java.util.Random;

public class WheelSpinListener implements View.OnClickListener {


    public final Dialog dialog;
    public final Wheel wheel;

    public WheelSpinListener(Wheel wheel, Dialog dialog) {
        this.wheel = wheel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss(); // close dialog

        int[] prizeValues = {12,14,17,20,22,23};
        // A uniform pick among the six values; for example, nextInt returning 3 gives 20 points.
        int prizePoints = prizeValues[new Random().nextInt(prizeValues.length)];

        this.wheel.pieView.setRound(5);

        // Points are added before the wheel stops, so the local total already includes the prize
        // while it spins.
        this.wheel.points += prizePoints;

        // The target is the prize's 1-based position in the wheel's own prizeValues: if 20 is at
        // index 3, the target is 4.
        this.wheel.pieView.setTarget(this.wheel.prizeValues.indexOf(prizePoints) + 1, false);
        this.wheel.pieView.setListener(new SelectionListener() {
            @Override
            public void onSelected(int selected) {
                // Chances drop to zero, not by one, after any spin.
                wheel.chances = 0;
                Wheel.updateChances(wheel);
                Wheel.updatePoints(wheel);

                wheel.startActivity(new Intent(wheel, PopupRwd.class).putExtra("info", prizePoints+" points"));
            }
        });

        String userId = UserStore.getUserId(this.wheel);
        StringRequest pinsRequest = new StringRequest(Request.Method.GET, AppConfig.apiUrl + "updateRCPinsValue.php?userID=" + userId,
                new WheelCountResponse(this.wheel), new WheelErrorNotifier(this.wheel));
        RequestQueueManager.getInstance(this.wheel).addToRequestQueue(pinsRequest);

        String rewardUserId = UserStore.getUserId(this.wheel);
        StringRequest rewardRequest = new StringRequest(Request.Method.GET,
                AppConfig.apiUrl + "rewardUpdate.php?userID=" + rewardUserId + "&reward=" + prizePoints,
                new WheelCountIgnored(this.wheel), new WheelErrorReporter(this.wheel));
        RequestQueueManager.getInstance(this.wheel).addToRequestQueue(rewardRequest);
    }


}
