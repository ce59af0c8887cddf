/*
 * Requests one AdColony interstitial for the resource zone and routes every outcome through an
 * InterstitialListener. show first configures the SDK with the app and zone ids from resources
 * plus user and consent options, then builds ad options and the listener. If the SDK reports it is
 * not configured, or the zone check short-circuits the request, the listener's not-filled path
 * runs: either a no-video toast, or a hand-off of the same views to ChartboostLoader when
 * useLoader is set. Otherwise the request task runs on the SDK executor and the listener gets the
 * fill result.
 */
package ads.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyZone;
import com.norbedex.melvolio.R;

import java.util.concurrent.RejectedExecutionException;

import app.main.UserStore;

import s1.a.a.d3;
import s1.a.a.e1;
import s1.a.a.l0;
import s1.a.a.r2;

public class AdColonyInterstitial {

    public static void show(Activity activity, boolean useLoader, ImageView imageView, ProgressBar progressBar) {
        String APP_ID = activity.getString(R.string.Adcolony_APP_ID);
        String ZONE_ID = activity.getString(R.string.Adcolony_ZONE_ID);
        String userId = UserStore.getUserId(activity);

        AdColonyAppOptions appOptions = new AdColonyAppOptions();
        // user_id is set only when the check on the stored id passes; otherwise the option is left
        // out.
        if (e1.e(userId)) {
            appOptions.setOption("user_id", userId);
        }
        q.a.a.a.a.a(appOptions.d, "consent_string", "1");
        q.a.a.a.a.a(appOptions.d, "keep_screen_on", true);
        if (e1.e("gdpr_required")) {
            q.a.a.a.a.a(appOptions.d, "gdpr_required", true);
        }
        // Configure runs before any request so the configured-state check below can pass; when it
        // fails, the request is logged as ignored and handled as unfilled.
        AdColony.configure(activity, appOptions, APP_ID, ZONE_ID);

        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        adOptions.a = false;
        q.a.a.a.a.a(adOptions.c, "confirmation_enabled", true);
        adOptions.b = false;
        q.a.a.a.a.a(adOptions.c, "results_enabled", true);

        // The listener carries the views and the useLoader flag, so every outcome below, including
        // the fallbacks, reaches the same UI.
        InterstitialListener listener = new InterstitialListener(progressBar, imageView, activity, useLoader);
        if (!q.a.a.a.a.y) {
            r2 level = r2.g;
            d3.a(0, level.a, "Ignoring call to AdColony.requestInterstitial as AdColony has not yet been configured.", level.b);
            // Not configured yet: handled like a zone that wasn't filled
            if (!listener.useLoader) {
                listener.activity.runOnUiThread(new NoVideoToast(listener));
            } else {
                ChartboostLoader.load(listener.activity, listener.useLoader, listener.imageView, listener.progressBar);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("zone_id", ZONE_ID);
            if (l0.a(1, bundle)) {
                // Prefers the zone object the SDK already holds; a missing entry is logged and
                // replaced by a new zone with the same id, so onRequestNotFilled never receives
                // null.
                AdColonyZone zone = q.a.a.a.a.b().t.get(ZONE_ID);
                if (zone == null) {
                    zone = new AdColonyZone(ZONE_ID);
                    r2 level = r2.d;
                    d3.a(0, level.a, "Zone info for " + ZONE_ID + " doesn't exist in hashmap", level.b);
                }
                listener.onRequestNotFilled(zone);
            } else {
                s1.a.a.b request = new s1.a.a.b(listener, ZONE_ID, adOptions);
                try {
                    AdColony.a_4.execute(request);
                } catch (RejectedExecutionException e) {
                    AdColony.a(listener, ZONE_ID);
                }
            }
        }
    }
}
