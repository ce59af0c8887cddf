/*
 * Runnable that shows the novideo string as a long toast in a RewardedVideoListener's activity,
 * posted when the Chartboost rewarded video fails to load; it mirrors NoVideoToast for the other
 * listener type.
 */
package ads.mediation;

import android.app.Activity;
import android.widget.Toast;

import com.norbedex.melvolio.R;

public class NoVideoToastRunnable implements Runnable{

    public final ChartboostLoader.RewardedVideoListener listener;

    public NoVideoToastRunnable(ChartboostLoader.RewardedVideoListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        final Activity activity = listener.activity;
        Toast.makeText(activity, activity.getString(R.string.novideo), Toast.LENGTH_LONG).show();
    }
}
