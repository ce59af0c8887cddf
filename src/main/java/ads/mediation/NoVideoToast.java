/*
 * Runnable that shows the novideo string as a long toast in an InterstitialListener's activity; it
 * is posted to the UI thread when the AdColony zone is not filled.
 */
package ads.mediation;

import android.app.Activity;
import android.widget.Toast;

import com.norbedex.melvolio.R;

public class NoVideoToast implements Runnable{

    public final InterstitialListener listener;

    public NoVideoToast(InterstitialListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        final Activity activity = listener.activity;
        Toast.makeText(activity, activity.getString(R.string.novideo), Toast.LENGTH_LONG).show();
    }
}
