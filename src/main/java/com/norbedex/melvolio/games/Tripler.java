/*
 * Runs a flip-card betting screen. onCreate binds the views, and onAttachedToWindow hands those
 * views to a TriplerGame controller along with a result callback and the default preferences, then
 * sends a token-carrying load request and attaches the click handlers. Pressing start checks the
 * controller's points, required points and ready flag, plays the flip animations and sends a play
 * request whose bet is either one chance or all chances. The TriplerCallback given to the
 * controller updates the balance, chances and multiplier, or fetches a pin value when the
 * multiplier is 0. Leaving shows a loaded interstitial first, and the activity finishes when that
 * ad closes.
 */
package com.norbedex.melvolio.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.helper.PopupRwd;
import com.norbedex.melvolio.offers.OfferTabs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

import app.main.TriplerGame;
import app.main.UserStore;
import app.main.RequestHelper;
import app.main.FlipAnimationListener;
import app.main.TriplerCallback;
import app.main.LoadResponseListener;
import app.main.PlayResponseListener;
import app.main.TokenRequest;
import app.main.TriplerLoadCallback;
import app.main.PlayCallback;
import app.main.StartActivityAction;

import app.network.request.queue.RequestQueueManager;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.wheel.TriplerPinPrompt;
import app.wheel.TriplerErrorListener;
import com.squareup.picasso.Picasso;

public class Tripler extends BaseActivity
{
    /**
     * Writes the chance count into chancesText, so onCreate must have bound that view first; the
     * result callback calls this with Tripler.this.
     */
    public static void setAvailableChances(Tripler tripler, int chances)
    {
        tripler.chancesText.setText("Available chances: " + chances);
    }

    /**
     * Created once in the constructor; the click handlers read and change its state (points,
     * requiredPoints, ready, chances, singleBet, rounds) between taps.
     */
    public final TriplerGame controller;
    public InterstitialAd interstitialAd;
    public LinearLayout backHolder;
    public LinearLayout frontHolder;
    public TextView backText1;
    public TextView backText2;
    public TextView backText3;
    public TextView frontText1;
    public TextView frontText2;
    public TextView frontText3;
    public CountDownTimer countDownTimer;
    public SharedPreferences preferences;
    public ImageView maxBetView;
    public ImageView singleBetView;
    public TextView balanceText;
    public TextView chancesText;
    public TextView requireText;
    public TextView timerText;
    /**
     * The required points for a single bet; the max-bet handler multiplies it by multiplier.
     */
    public int basePoints;
    /**
     * Set from the chances value of a successful result; while it is 0, a failed result triggers
     * the pin-value request.
     */
    public int multiplier;

    public Tripler()
    {
        controller = new TriplerGame();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));
        // One preferences instance serves both this activity and the controller, and the request
        // tokens are read from it.
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferences = defaultPreferences;
        TriplerGame game = controller;
        String site = AppConfig.siteUrl;
        TriplerCallback callback = new TriplerCallback()
        {

            // The front holder is hidden on both outcomes. On success, chances becomes both the
            // multiplier and the displayed chance count.
            public void onResult(boolean ok, int balance, int reward, int chances)
            {
                frontHolder.setVisibility(View.GONE);
                if (ok)
                {
                    // Overrides the default result code 9 set in onCreate, so the caller gets 8
                    // once at least one play has succeeded.
                    setResult(8);
                    multiplier = chances;
                    balanceText.setText(String.valueOf(balance));
                    setAvailableChances(Tripler.this, chances);
                    startActivity((new Intent(Tripler.this, PopupRwd.class)).putExtra("info", reward + " points"));
                } else
                if (multiplier == 0)
                {
                    // The GET request carries the stored user id as a query parameter;
                    // TriplerPinPrompt handles the response and TriplerErrorListener handles
                    // failures, both bound to this activity.
                    String userId = UserStore.getUserId(Tripler.this);
                    StringRequest request = new StringRequest(Request.Method.GET, AppConfig.apiUrl + "getRCPinsValue.php?userID=" + userId, new TriplerPinPrompt(Tripler.this), new TriplerErrorListener(Tripler.this));
                    RequestQueueManager.getInstance(Tripler.this).addToRequestQueue(request);
                }
            }

        };
        // frontHolder and backHolder are copied into the controller by reference, so onCreate must
        // have assigned them before this point.
        game.context = this;
        game.lockedClass = Locked.class;
        game.popupClass = Popup.class;
        game.frontView = frontHolder;
        game.backView = backHolder;
        game.callback = callback;
        game.baseUrl = site;
        game.preferences = defaultPreferences;
        // The load request reads its token from preferences under strings[2] and targets site +
        // strings[10]; LoadResponseListener passes what it parses to loadCallback, and
        // StartActivityAction is given Locked.class as the screen to open.
        TriplerLoadCallback loadCallback = new TriplerLoadCallback(game);
        String[] strings = RequestHelper.strings;
        String token = defaultPreferences.getString(strings[2], "");
        String url = site + strings[10];
        TokenRequest tokenRequest = new TokenRequest(url, new LoadResponseListener(this, site, defaultPreferences, loadCallback), new StartActivityAction(this, Locked.class), token);
        RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(tokenRequest);
        // The hide animation shrinks the height from 1 to 0 around the bottom edge (pivot Y at 1.0
        // of the view); the show animation below grows it from 0 to 1 from the top edge. Run
        // together on the front and back holders, they look like a card flip.
        game.hideAnimation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 0.0F, Animation.ABSOLUTE, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        game.showAnimation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F, Animation.ABSOLUTE, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        // Only the hide animation gets a listener, so the controller is told when the front half
        // of the flip ends.
        game.hideAnimation.setAnimationListener(new FlipAnimationListener(game));
        findViewById(R.id.testStart).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                TriplerGame game = controller;
                int points = game.points;
                String title;
                String info;
                // Both checks must pass, so 0 points is refused even when the required points are
                // 0. For example, 50 points against 60 required shows messages[0] and messages[5].
                if (points != 0 && points >= game.requiredPoints)
                {
                    if (game.ready)
                    {
                        // Cleared before the request is queued, so a second tap during the same
                        // round takes the else branch with messages[4] and messages[8].
                        game.ready = false;
                        // The step counter and the last result are reset so the new round starts
                        // from scratch.
                        game.step = 0;
                        game.result = null;
                        game.backView.setVisibility(View.VISIBLE);
                        // The durations are set on every tap, just before both animations start
                        // together.
                        game.hideAnimation.setDuration(100L);
                        game.showAnimation.setDuration(100L);
                        game.frontView.startAnimation(game.hideAnimation);
                        game.backView.startAnimation(game.showAnimation);
                        if (game.rounds != 0)
                        {
                            // nextInt(36) gives 0 to 35, so the new value lies from 15 to 50
                            // inclusive.
                            game.rounds = new Random().nextInt(36) + 15;
                        }
                        // a single bet plays one chance, otherwise all available chances
                        int bet = game.singleBet ? 1 : game.chances;
                        Context context = game.context;
                        String baseUrl = game.baseUrl;
                        SharedPreferences prefs = game.preferences;
                        Class lockedClass = game.lockedClass;
                        PlayCallback playCallback = new PlayCallback(game);
                        String[] strings = RequestHelper.strings;
                        // The play token uses key strings[4], which differs from the strings[2]
                        // key used by the load request. The bet goes at the end of the URL, so a
                        // single bet ends it in "1".
                        String token = prefs.getString(strings[4], "");
                        String url = baseUrl + strings[11] + bet;
                        TokenRequest playRequest = new TokenRequest(url, new PlayResponseListener(prefs, playCallback), new StartActivityAction(context, lockedClass), token);
                        RequestQueueManager.getInstance(context.getApplicationContext()).addToRequestQueue(playRequest);
                    } else
                    {
                        String[] messages = TriplerGame.messages;
                        title = messages[4];
                        info = messages[8];
                        game.showMessage(title, info);
                    }
                } else
                {
                    String[] messages = TriplerGame.messages;
                    title = messages[0];
                    info = messages[5];
                    game.showMessage(title, info);
                }
                // This runs after every start tap, whatever the outcome. If no interstitial is
                // loaded yet, a coin flip decides whether to start loading one.
                if (!interstitialAd.isLoaded() && (new Random()).nextBoolean())
                {
                    interstitialAd.loadAd((new AdRequest.Builder()).build());
                }
            }

        });
        singleBetView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                controller.singleBet = true;
                // With basePoints 10 and multiplier 3, a single bet shows 10 here and max bet
                // shows 30.
                requireText.setText(String.valueOf(basePoints));
                singleBetView.setImageResource(R.drawable.tripler_single_active);
                maxBetView.setImageResource(R.drawable.tripler_max_inactive);
            }

        });
        maxBetView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                controller.singleBet = false;
                requireText.setText(String.valueOf(basePoints * multiplier));
                singleBetView.setImageResource(R.drawable.tripler_single_inactive);
                maxBetView.setImageResource(R.drawable.tripler_max_active);
            }

        });
        findViewById(R.id.tripler_earn).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Tripler.this, OfferTabs.class));
            }

        });
        findViewById(R.id.tripler_back).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Matches onBackPressed. When the ad is shown, the activity finishes later in
                // onAdClosed instead of here.
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                    return;
                } else
                {
                    finish();
                    return;
                }
            }

        });
        findViewById(R.id.cart).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Opens the coin screen for a result, with request code 121.
                startActivityForResult(new Intent(Tripler.this, RolloCoins.class), 121);
            }

        });
        // Closing the ad finishes the activity, so both exit paths end the screen whether or not
        // an ad was shown.
        interstitialAd.setAdListener(new AdListener()
        {

            @Override
            public void onAdClosed()
            {
                finish();
            }

        });
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called; the activity finishes here or after the ad closes.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            return;
        } else
        {
            finish();
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Set before anything else, so leaving without a successful play returns 9.
        setResult(9);
        setContentView(R.layout.tripler);
        // The holders must be bound here because onAttachedToWindow, which runs later, copies them
        // into the controller.
        frontHolder = (LinearLayout)findViewById(R.id.tripler_f_holder);
        backHolder = (LinearLayout)findViewById(R.id.tripler_b_holder);
        ImageView imageview = (ImageView)findViewById(R.id.tripler_bg);
        // Picasso loads the background drawable into the view without a completion callback.
        Picasso.with(this).load(R.drawable.tripler_bg).into(imageview, null);
        frontText1 = (TextView)findViewById(R.id.tripler_f_1);
        frontText2 = (TextView)findViewById(R.id.tripler_f_2);
        frontText3 = (TextView)findViewById(R.id.tripler_f_3);
        backText1 = (TextView)findViewById(R.id.tripler_b_1);
        backText2 = (TextView)findViewById(R.id.tripler_b_2);
        backText3 = (TextView)findViewById(R.id.tripler_b_3);
        singleBetView = (ImageView)findViewById(R.id.tripler_single_bet);
        maxBetView = (ImageView)findViewById(R.id.tripler_max_bet);
        timerText = (TextView)findViewById(R.id.tripler_timer);
        chancesText = (TextView)findViewById(R.id.tripler_chances);
        requireText = (TextView)findViewById(R.id.tripler_require);
        balanceText = (TextView)findViewById(R.id.tripler_balance);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The timer is cancelled only when one exists, so that it stops ticking once the activity
        // is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }
}
