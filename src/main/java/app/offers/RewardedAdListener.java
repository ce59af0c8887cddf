/*
 * Receives Facebook rewarded-video callbacks for a VideoOffersFragment. A successful load hides
 * the spinner and shows the ad. A load error hides the spinner and shows the no-ads popup. A
 * completed view opens a reward popup, credits the user and updates the ad count.
 */
package app.offers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.main.UserStore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.norbedex.melvolio.helper.PopupRwd;

public class RewardedAdListener implements RewardedVideoAdListener {
    public final VideoOffersFragment host;

    public RewardedAdListener(VideoOffersFragment host) {
        this.host = host;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        host.progressBar.setVisibility(View.GONE);
        // Rewarded video ad was loaded. Show the ad!
        host.fbRewardedAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        host.progressBar.setVisibility(View.GONE);
        // Rewarded video ad failed to load
        Log.e(host.TAG, "Facebook Rewarded video ad failed to load: "
                + adError.getErrorMessage());

        host.showNoAdsPopup();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Called after the user views the video for the required amount of time and thus should be rewared.
        // This is the place to grant the reward to the user.
        host.startActivity(new Intent(host.activity, PopupRwd.class)
                .putExtra("info", "20 points"));
        // The 20 credited here must match the "20 points" text in the popup just above, so change
        // both together.
        host.rewardUser(UserStore.getUserId(host.activity), 20);

        // Runs only after a completed view, not on close or click, so the count grows only for
        // videos watched through.
        host.updateAdCount();
    }
}
