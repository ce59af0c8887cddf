/*
 * Fragment with video ad buttons above an offers grid. Every button first calls checkAdsLimit,
 * which asks the server for the user's remaining ads and AB-pins. Depending on the answer, it
 * loads the ad for that button's type string, offers to spend a pin, or offers RolloCoins. Reward
 * and ad-count updates are GET requests on the shared Volley queue, and their responses are
 * ignored. Fields set in onCreateView are read by every later method and callback, so none of them
 * work until it has run with an attached activity.
 */
package app.offers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.main.GridController;
import app.main.ScratchReceiverRegistry;
import app.main.UserStore;
import app.melvolio.ui.AppConfig;
import app.network.request.queue.RequestQueueManager;
import ads.mediation.AdColonyInterstitial;
import ads.mediation.ChartboostLoader;
import ads.mediation.VungleRewardedAd;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.RewardedVideoAd;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.helper.PopupRwd;
import com.norbedex.melvolio.offers.OfferTabs;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class VideoOffersFragment extends Fragment {

    public final String TAG = VideoOffersFragment.class.getSimpleName();

    public Activity activity;

    public ProgressBar progressBar;
    public ImageView fbAdsButton;
    public ImageView glAdsButton;
    public ImageView vgAdsButton;
    public ImageView cbAdsButton;
    public ImageView acAdsButton;
    public RewardedVideoAd fbRewardedAd;
    /**
     * A single instance is obtained from MobileAds in onCreateView and reused for every load.
     */
    public com.google.android.gms.ads.reward.RewardedVideoAd admobRewardedAd;

    /**
     * Shows the spinner, installs a fresh listener (replacing any earlier one) and starts a load.
     * The ad is shown from the loaded callback, so the spinner stays until the load succeeds or
     * fails.
     */
    public void loadAdmobRewardedAd() {
        this.progressBar.setVisibility(ProgressBar.VISIBLE);

        this.admobRewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {}

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Hides the spinner and tells the user no ad is available; errorCode is not
                // inspected.
                progressBar.setVisibility(ProgressBar.GONE);
                showNoAdsPopup();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                progressBar.setVisibility(ProgressBar.GONE);
                // The ad is shown as soon as it loads; there is no separate show step.
                admobRewardedAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The reward is granted on completion, not in onRewarded: the popup says 20
                // points, rewardUser sends the same 20, and then the server ad count is updated.
                startActivity(new Intent(activity, PopupRwd.class).putExtra("info", "20 points"));
                rewardUser(UserStore.getUserId(activity), 20);
                updateAdCount();
            }
        });

        this.admobRewardedAd.loadAd(this.getString(R.string.admobRVideo), new AdRequest.Builder().build());
    }

    /**
     * Used when an AdMob load fails; opens Popup with a fixed title and text.
     */
    public void showNoAdsPopup() {
        this.activity.startActivity(new Intent(this.activity, Popup.class).putExtra("title", "Oops!").putExtra("info", "No ads available for now, please try later!"));
    }

    /**
     * Sends a GET to updateAdCountValue.php with the user id. The response body is ignored and the
     * error listener only reads the message, so the caller gets no feedback.
     */
    public void updateAdCount() {
        String processPHPURL = AppConfig.apiUrl + "updateAdCountValue.php?userID=" + UserStore.getUserId(activity);
        StringRequest postRequest = new StringRequest(Request.Method.GET, processPHPURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.getMessage();
                    }
                });
        RequestQueueManager.getInstance(activity).addToRequestQueue(postRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same offers_grid layout as OffersGridFragment; here its video buttons are
        // wired as well.
        View rootView = inflater.inflate(R.layout.offers_grid, container, false);
        this.activity = this.getActivity();
        // When detached, only the layout is returned and no button gets a listener, so
        // checkAdsLimit and the ad loaders are never reached with unset fields.
        if (this.activity != null) {
            GridView gridView = (GridView) rootView.findViewById(R.id.offers_gridView);
            this.progressBar = (ProgressBar) rootView.findViewById(R.id.offers_progress);
            this.progressBar.setIndeterminate(true);
            this.fbAdsButton = (ImageView) rootView.findViewById(R.id.offers_video_fb);
            this.glAdsButton = (ImageView) rootView.findViewById(R.id.offers_video_g);
            this.vgAdsButton = (ImageView) rootView.findViewById(R.id.offers_video_vg);
            this.cbAdsButton = (ImageView) rootView.findViewById(R.id.offers_video_cb);
            this.acAdsButton = (ImageView) rootView.findViewById(R.id.offers_video_ac);

            // Created once per view with the placement id from resources; its listener is set per
            // click in checkAdsLimit.
            this.fbRewardedAd = new RewardedVideoAd(this.activity, this.getString(R.string.fb_placement_id));
            // Init Admob rewarding ad
            MobileAds.initialize(this.activity, this.getString(R.string.AdMobAppID));
            // MobileAds is initialized with the app id before the rewarded instance is fetched.
            this.admobRewardedAd = MobileAds.getRewardedVideoAdInstance(this.activity);

            // Same item view ids and order as OffersGridFragment, but the grid here is started
            // with "p" instead of "i".
            int[] offerItemViews = {R.id.offer_item_title, R.id.offer_item_img, R.id.offer_item_desc, R.id.offer_item_pts};

            // populate offers
            new GridController().start("p", AppConfig.siteUrl, this.activity, 30, gridView, R.layout.item_offer, offerItemViews, this.progressBar, OfferTabs.preferences, OfferTabs.reloadOffers, Locked.class);
            ScratchReceiverRegistry.bindGridClick(this.activity, gridView, AppConfig.siteUrl, this.getString(R.string.linkchooser), Locked.class);

            // Each button passes its own type string, which picks the ad network only after the
            // server check.
            this.fbAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAdsLimit("fb_ads");
                }
            });

            this.glAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAdsLimit("gl_ads");
                }
            });

            this.vgAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAdsLimit("vg_ads");
                }
            });

            this.cbAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAdsLimit("cb_ads");
                }
            });

            this.acAdsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAdsLimit("ac_ads");
                }
            });
        }

        return rootView;
    }

    /**
     * Sends a GET to getAdsLimitLeft.php for the user and decides in the response. If both counts
     * are "0", the no-chances dialog appears. If adsLeft is above zero, the ad for adType loads.
     * If adsLeft is "0" and pins are above zero, the user is asked to spend one pin. Network
     * errors are swallowed, so a click with no response does nothing.
     */
    public void checkAdsLimit(final String adType) {
        final String userId = UserStore.getUserId(activity);
        final String processPHPURL = AppConfig.apiUrl + "getAdsLimitLeft.php?userID=" + userId;
        StringRequest postRequest = new StringRequest(Request.Method.GET, processPHPURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response has the form "adsLeft^abPins"
                        String[] ads = response.split("\\^");

                        String adsLeft = ads[0];
                        String abPins = ads[1];

                        // Example: "0^0" lands here, "3^0" loads an ad, and "0^2" asks about pins.
                        if(adsLeft.equals("0") && abPins.equals("0")) {
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // The dialog is not cancelable, so it closes only through its yes
                            // (RolloCoins) or no (dismiss) button.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog);
                            ((TextView) dialog.findViewById(R.id.dialog_text)).setText(getString(R.string.ads_no_chances));
                            dialog.findViewById(R.id.dialog_yes).setOnClickListener(new RolloCoinsClickListener(VideoOffersFragment.this, dialog));
                            dialog.findViewById(R.id.dialog_no).setOnClickListener(new DismissClickListener(VideoOffersFragment.this, dialog));
                            dialog.show();
                        } else {
                            // Any positive adsLeft loads an ad whatever the pin count. An adType
                            // matching no branch does nothing, and a negative adsLeft matches
                            // neither outer branch, so nothing is shown.
                            if (Integer.parseInt(adsLeft) > 0) {
                                if(adType.equals("fb_ads")) {
                                    // For Facebook, the spinner is shown here and a new
                                    // RewardedAdListener is installed before each load. AdMob
                                    // shows its spinner in loadAdmobRewardedAd, and the other
                                    // loaders receive the button and progress bar themselves.
                                    progressBar.setVisibility(ProgressBar.VISIBLE);
                                    fbRewardedAd.setAdListener(new RewardedAdListener(VideoOffersFragment.this));
                                    fbRewardedAd.loadAd();
                                } else if (adType.equals("gl_ads")) loadAdmobRewardedAd();
                                else if (adType.equals("vg_ads")) new VungleRewardedAd().show2(activity, vgAdsButton, progressBar);
                                else if (adType.equals("cb_ads")) ChartboostLoader.load(activity, true, cbAdsButton, progressBar);
                                else if (adType.equals("ac_ads")) AdColonyInterstitial.show(activity, true, acAdsButton, progressBar);
                            } else if(adsLeft.equals("0") && Integer.parseInt(abPins) > 0) {
                                // Here adsLeft is "0" and pins are positive; "yes" goes to
                                // AdChoiceClickListener with the same adType, "no" to
                                // AdChoiceDismissListener.
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog);
                                ((TextView) dialog.findViewById(R.id.dialog_text)).setText("Available AB-Pins : " + abPins + ". Use 1 Pin for 1 Ad View?");
                                dialog.findViewById(R.id.dialog_yes).setOnClickListener(new AdChoiceClickListener(VideoOffersFragment.this, dialog, adType));
                                dialog.findViewById(R.id.dialog_no).setOnClickListener(new AdChoiceDismissListener(VideoOffersFragment.this, dialog));
                                dialog.show();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.getMessage();
                    }
                });

        RequestQueueManager.getInstance(activity).addToRequestQueue(postRequest);
    }


    /**
     * Sends a GET to rewardUpdate.php with the user id and amount appended directly to the query,
     * for example userID=abc&reward=20. The response is ignored and errors are swallowed, so the
     * caller never learns whether the reward was recorded.
     */
    public void rewardUser(final String userId, final int reward_amount) {
        final String processPHPURL = AppConfig.apiUrl + "rewardUpdate.php?userID=" + userId + "&reward=" + reward_amount;
        StringRequest postRequest = new StringRequest(Request.Method.GET, processPHPURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.getMessage();
                    }
                });

        RequestQueueManager.getInstance(activity).addToRequestQueue(postRequest);

    }

}
