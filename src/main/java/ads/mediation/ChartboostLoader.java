/*
 * Shows a progress bar, initializes Chartboost with the app id and signature from resources, sets
 * the user id, then asks for a rewarded video to be cached at the Default location. Each step is a
 * numbered request object passed to t.b in a fixed order: init, user id, then delegate. Every path
 * ends with a RewardedVideoListener. On the failure branches one is called directly, hiding the
 * progress bar and toasting a no-video message. At the end a fresh one is registered as the
 * delegate, so cache results reach the same views. The listener only swaps the progress bar for
 * the image view.
 */
package ads.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.norbedex.melvolio.R;

import app.main.UserStore;

import s1.e.a.q_2;
import s1.e.a.t;
import s1.e.a.u;

public class ChartboostLoader {

    public static void load(Activity activity, boolean useLoader, ImageView imageView, ProgressBar progressBar){
        // The progress bar stays visible until a RewardedVideoListener callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        String userId = UserStore.getUserId(activity);

        String appId = activity.getString(R.string.ChartBoost_APP_ID);
        String appSignature = activity.getString(R.string.ChartBoost_APP_DIGNATURE);
        u.a = "\u200b!SDK-VERSION-STRING!:\u200bcom.chartboost.sdk:android-sdk:8.0.2";
        q_2 initRequest = new q_2(0);
        initRequest.i = activity;
        initRequest.j = appId;
        initRequest.k = appSignature;
        t.b(initRequest);

        // Lifecycle callbacks are registered only when an instance exists after init, the stored
        // context is an Application, and the callback object is set.
        t chartboost = t.B;
        if (chartboost != null) {
            Application application = null;
            try{
                application = (Application) u.k;
            }catch (Exception e){
                CBLogging.b("Sdk", "Wrong context. Can't retrieve the application object.");
            }
            if (application != null) {
                if (chartboost.z.i != null) {
                    u.p = true;
                    application.registerActivityLifecycleCallbacks(chartboost.z.i);
                }
            }
        }

        q_2 optionRequest = new q_2(6);
        optionRequest.f = userId;
        t.b(optionRequest);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CBLogging.a("Chartboost", "Rewarded video not supported for this Android version");
            // Nothing is cached, so no callback would hide the loader
            new RewardedVideoListener(activity, imageView, progressBar).didFailToLoadRewardedVideo("Default", null);
        } else {
            t chartboost2 = t.B;
            if (chartboost2 != null) {
                // Caching is tried only when both checks pass; otherwise, or when there is no
                // instance, the failure callback runs directly so the loader is hidden.
                if (s1.e.a.l.b() && t.b()) {
                    if (TextUtils.isEmpty("Default")) {
                        CBLogging.a("Chartboost", "cacheRewardedVideo location cannot be empty");
                        chartboost2.y.post(chartboost2.v.new a(4, "Default", CBError.CBImpressionError.INVALID_LOCATION, null));
                    } else {
                        s1.e.a.h.i cbPrefs = chartboost2.w.get();
                        // The cache task runs when u and x are both true, or when e and h are both
                        // true; when neither pair holds, an END_POINT_DISABLED failure is posted
                        // instead.
                        if (!cbPrefs.u || !cbPrefs.x) {
                            if (!cbPrefs.e || !cbPrefs.h) {
                                chartboost2.y.post(chartboost2.v.new a(4, "Default", CBError.CBImpressionError.END_POINT_DISABLED, null));
                            } else {
                                s1.e.a.s.u.a cpt = chartboost2.u_2.new a(3, "Default", null, null);
                                chartboost2.m.execute(cpt);
                            }
                        } else {
                            s1.e.a.s.u.a cpt2 = chartboost2.u_2.new a(3, "Default", null, null);
                            chartboost2.m.execute(cpt2);
                        }
                    }
                } else new RewardedVideoListener(activity, imageView, progressBar).didFailToLoadRewardedVideo("Default", null);
            } else new RewardedVideoListener(activity, imageView, progressBar).didFailToLoadRewardedVideo("Default", null);
        }
        // This listener becomes the SDK delegate; the listeners built above are used only for the
        // direct failure calls.
        RewardedVideoListener listener = new RewardedVideoListener(activity, imageView, progressBar);
        q_2 delegateRequest = new q_2(8);
        delegateRequest.h = listener;
        t.b(delegateRequest);
    }

    // Hides the loader once the rewarded video is cached or could not be loaded
    public static final class RewardedVideoListener extends ChartboostDelegate {
        /**
         * The activity is kept so the no-video toast can be posted to its UI thread.
         */
        public final Activity activity;
        public final ImageView imageView;
        public final ProgressBar progressBar;

        public RewardedVideoListener(Activity activity, ImageView imageView, ProgressBar progressBar) {
            this.activity = activity;
            this.imageView = imageView;
            this.progressBar = progressBar;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError event) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            activity.runOnUiThread(new NoVideoToastRunnable(this));
        }
    }
}
