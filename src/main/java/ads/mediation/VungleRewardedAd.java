/*
 * Loads and plays a Vungle rewarded ad for one placement while a progress bar stands in for the
 * image view. show2 stores the activity, views, user id and an AdConfig in fields that the inner
 * callbacks read, so it must run before any callback fires. It loads the ad directly when the SDK
 * is initialized, and otherwise initializes first. InitCallback2 and LoadCallback play the ad once
 * it is ready, and PlayCallback reports each ad start to the server with Volley. Every error path
 * hides the progress bar and toasts the exception message.
 */
package ads.mediation;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norbedex.melvolio.R;
import com.vungle.warren.AdConfig;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.main.UserStore;
import app.melvolio.ui.AppConfig;

public class VungleRewardedAd {

    /**
     * These fields are overwritten by each show2 call, and the inner callbacks read them at call
     * time, so callbacks from an earlier call see the latest values.
     */
    public Activity activity;
    public ImageView imageView;
    public ProgressBar progressBar;
    public AdConfig adConfig;
    public String appId, userId;


    public void show2(Activity activity, ImageView imageView, ProgressBar progressBar){
        progressBar.setVisibility(View.VISIBLE);
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;

        userId = UserStore.getUserId(activity);

        appId = activity.getString(R.string.Vungle_APP_ID);

        adConfig = new AdConfig();
        adConfig.setBackButtonImmediatelyEnabled(true);
        // When the SDK is already initialized, InitCallback2 never runs, so setIncentivizedFields
        // is not called on this path.
        if (Vungle.isInitialized()) {
            Vungle.loadAd(activity.getString(R.string.Vungle_PLACEMENT), new LoadCallback());
        } else {
            Vungle.init(appId, activity.getApplicationContext(), new InitCallback2());
        }

    }

    public class InitCallback2 implements InitCallback {

        @Override
        public void onSuccess() {
            // The user id is attached before canPlayAd and playAd, so it is set before any ad
            // plays from this callback.
            Vungle.setIncentivizedFields(userId, null, null, null ,null);
            // An ad that is already playable starts at once; otherwise it is loaded and
            // LoadCallback plays it.
            if(Vungle.canPlayAd(activity.getString(R.string.Vungle_PLACEMENT))) {
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Vungle.playAd(activity.getString(R.string.Vungle_PLACEMENT), adConfig, new PlayCallback());
            } else {
                Vungle.loadAd(activity.getString(R.string.Vungle_PLACEMENT), new LoadCallback());
            }
        }

        @Override
        public void onError(final VungleException throwable) {

            // View changes and the toast go through runOnUiThread, so they run on the UI thread
            // whichever thread delivers the error.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // Concatenating with the empty string turns a null message into the text null
                    // instead of passing null to makeText.
                    Toast.makeText(activity, "" + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onAutoCacheAdAvailable(String placementID) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // Plays placementID exactly as the SDK passes it, not the resource placement.
            Vungle.playAd(placementID, adConfig, new PlayCallback());
        }
    }

    public class LoadCallback implements LoadAdCallback {

        @Override
        public void onAdLoad(String placementReferenceId) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Vungle.playAd(placementReferenceId, adConfig, new PlayCallback());
        }

        @Override
        public void onError(String placementID, final VungleException throwable) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "" + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public class PlayCallback implements PlayAdCallback{


        // Reports the started ad to the server
        @Override
        public void onAdStart(String placementReferenceId) {
            // Each start sends one GET to AppConfig.apiUrl plus updateAdCountValue.php?userID=42
            // for a user id of 42. The response and any error are read by the Volley callbacks and
            // not acted on.
            String userId = UserStore.getUserId(activity);
            StringRequest stringRequest = new StringRequest(Request.Method.GET,
                    (AppConfig.apiUrl + "updateAdCountValue.php?userID=" + userId),
                    new VungleStringCallback(VungleRewardedAd.this), new VungleErrorCallback(VungleRewardedAd.this));
            // A new request queue is created for every ad start.
            Volley.newRequestQueue(activity).add(stringRequest);
        }

        @Override
        public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

        }

        @Override
        public void onError(String placementID, final VungleException throwable) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "" + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
