/*
 * Click handler for the spin confirmation from TriplerPinPrompt. It rolls a two-digit result,
 * flips Tripler's front and back digit holders, adjusts the shown balance and opens a PopupRwd
 * with the points. It then queues two independent Volley GETs, one for the pins update and one
 * reporting the reward, and waits on neither. The on-screen balance changes locally before any
 * reply arrives.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.main.UserStore;
import app.network.request.queue.RequestQueueManager;
import app.melvolio.ui.AppConfig;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norbedex.melvolio.games.Tripler;
import com.norbedex.melvolio.helper.PopupRwd;

import java.util.Random;

public class TriplerSpinClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Tripler tripler;

    public TriplerSpinClick(Tripler referent, Dialog confirmationDialog) {
        this.tripler = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        Random rand = new Random();
        // The tens digit is drawn from 5 to 9 and the units digit from 0 to 9, so the result
        // always falls between 50 and 99.
        int randNumber1 = new int[]{5, 6, 7, 8, 9}[rand.nextInt(5)];
        int randNumber2 = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}[new Random().nextInt(10)];
        // The front holder shrinks to zero height about its bottom edge while the back holder
        // grows from zero about its top edge. Both run for 100 ms and start together.
        ScaleAnimation frontAnim = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        ScaleAnimation backAnim = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        frontAnim.setDuration(100);
        backAnim.setDuration(100);
        this.tripler.frontHolder.startAnimation(frontAnim);
        this.tripler.backHolder.startAnimation(backAnim);
        // Both faces show the same digits after a fixed leading zero, so a roll of 7 and 3
        // displays as "073".
        this.tripler.frontText1.setText("0");
        this.tripler.frontText2.setText(String.valueOf(randNumber1));
        this.tripler.frontText3.setText(String.valueOf(randNumber2));
        this.tripler.backText1.setText("0");
        this.tripler.backText2.setText(String.valueOf(randNumber1));
        this.tripler.backText3.setText(String.valueOf(randNumber2));
        int randSuccessResult = (randNumber1 * 10) + randNumber2;
        // The displayed balance must parse as an int, or NumberFormatException is thrown. For
        // example, 200 with a roll of 73 becomes 223, and because the roll is at least 50 the
        // balance never goes down.
        this.tripler.balanceText.setText(String.valueOf((Integer.parseInt(this.tripler.balanceText.getText().toString()) + randSuccessResult) - 50));
        this.tripler.startActivity(new Intent(this.tripler, PopupRwd.class).putExtra("info", randSuccessResult + " points"));
        String pinsUrl = AppConfig.apiUrl + "updateRCPinsValue.php?userID=" + UserStore.getUserId(this.tripler);
        StringRequest pinsRequest = new StringRequest(Request.Method.GET, pinsUrl, new TriplerPinsResponse(this.tripler), new TriplerPinsError(this.tripler));
        RequestQueueManager.getInstance(this.tripler).addToRequestQueue(pinsRequest);
        // the reward sent to the server is the rolled number minus 50
        int reward = randSuccessResult - 50;
        // A roll of 73 sends reward=23, which matches the on-screen change, so sent values range
        // from 0 to 49.
        String rewardUrl = AppConfig.apiUrl + "rewardUpdate.php?userID=" + UserStore.getUserId(this.tripler) + "&reward=" + reward;
        StringRequest rewardRequest = new StringRequest(Request.Method.GET, rewardUrl, new TriplerRewardResponse(this.tripler), new TriplerRewardError(this.tripler));
        RequestQueueManager.getInstance(this.tripler).addToRequestQueue(rewardRequest);
    }
}
