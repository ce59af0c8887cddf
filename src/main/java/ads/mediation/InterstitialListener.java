/*
 * Receives the AdColony interstitial result and holds the activity, views and useLoader flag
 * needed to show the ad or fall back.
 */
package ads.mediation;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public final class InterstitialListener extends AdColonyInterstitialListener {
    public final Activity activity;
    /**
     * useLoader picks the not-filled path: true chains to ChartboostLoader with the same views,
     * false only shows the no-video toast.
     */
    public final boolean useLoader;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public InterstitialListener(ProgressBar progressBar, ImageView imageView, Activity activity, boolean useLoader){
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.activity = activity;
        this.useLoader = useLoader;
    }

    // AdColony filled the zone: hide the loader and show the ad
    @Override
    public void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial ad) {
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        ad.show();
    }

    // No AdColony ad for the zone: fall back to Chartboost or tell the user
    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        // AdColonyInterstitial.show also calls this method directly, so the toast is posted with
        // runOnUiThread instead of being shown inline.
        if (!useLoader)
            activity.runOnUiThread(new NoVideoToast(this));
        else
            ChartboostLoader.load(activity, useLoader, imageView, progressBar);
    }
}
