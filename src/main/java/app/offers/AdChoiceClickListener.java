/*
 * Handles a tap on one choice in an ad-choice dialog. It closes the dialog, then starts loading or
 * showing a rewarded ad from the network named by the adType key, using the host fragment's
 * activity, progress bar and buttons.
 */
package app.offers;

import android.app.Dialog;
import android.view.View;

import ads.mediation.AdColonyInterstitial;
import ads.mediation.ChartboostLoader;
import ads.mediation.VungleRewardedAd;

public class AdChoiceClickListener implements View.OnClickListener {
    public final VideoOffersFragment host;
    public final Dialog dialog;
    public final String adType;

    public AdChoiceClickListener(VideoOffersFragment host, Dialog dialog, String adType) {
        this.host = host;
        this.dialog = dialog;
        this.adType = adType;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // Keys are compared exactly; an adType matching none of the five keys only dismisses the
        // dialog.
        if (adType.equals("fb_ads")) {
            host.progressBar.setVisibility(View.VISIBLE);
            // A new listener is attached before each load, so this host's loaded callback shows
            // the ad and this host grants the reward.
            host.fbRewardedAd.setAdListener(new RewardedAdListener(host));
            host.fbRewardedAd.loadAd();
        } else if (adType.equals("gl_ads")) {
            host.loadAdmobRewardedAd();
        } else if (adType.equals("vg_ads")) {
            new VungleRewardedAd().show2(host.activity, host.vgAdsButton, host.progressBar);
        } else if (adType.equals("cb_ads")) {
            ChartboostLoader.load(host.activity, true, host.cbAdsButton, host.progressBar);
        } else if (adType.equals("ac_ads")) {
            AdColonyInterstitial.show(host.activity, true, host.acAdsButton, host.progressBar);
        }
    }
}
