/*
 * Runs a prize wheel. onCreate binds the views and preferences, and onAttachedToWindow inflates
 * the wheel with placeholder labels and loads the points, chances, unit cost and base prize list
 * through a token request. The labels show each base prize times a multiplier from 1 to 5, and
 * they are recomputed whenever the plus or minus button changes it. A spin takes unitValue ×
 * multiplier off the local points, starts the wheel and sends a spin request. On success the
 * reward is added, the wheel is steered to that prize and chances drop when it stops. On error the
 * cost is refunded. With 0 chances, start fetches a pin value instead.
 */
package com.norbedex.melvolio.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.helper.PopupRwd;
import com.norbedex.melvolio.offers.OfferTabs;
import com.norbedex.melvolio.support.Instruction;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import app.main.StartActivityAction;
import app.main.UserStore;
import app.main.DataResultCallback;
import app.main.RequestHelper;
import app.main.PrefsResponseHandler;
import app.main.TokenRequest;
import app.main.SelectionListener;
import app.main.ItemsResponseListener;
import app.main.SpinErrorListener;

import ltd.mintservice.mintlib.CircleViews;

import app.network.request.queue.RequestQueueManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;
import app.wheel.WheelCountdownTimer;
import app.wheel.WheelPinPrompt;
import app.wheel.WheelErrorListener;
import com.squareup.picasso.Picasso;

public class Wheel
    extends BaseActivity
{
    /**
     * Fills a fresh prizeValues list and the label array with baseValues[i] × multiplier. For
     * example, base [10, 20, 50] at multiplier 3 gives [30, 60, 150]. Because prizeValues is
     * replaced rather than changed in place, baseValues keeps the unscaled amounts even though the
     * load callback points both fields at the same list.
     */
    public static String[] computePrizeValues(Wheel wheel)
    {
        String labels[] = new String[wheel.baseValues.size()];
        wheel.prizeValues = new ArrayList<>();
        for (int i = 0; i < wheel.baseValues.size(); i++)
        {
            int prize = wheel.baseValues.get(i).intValue() * wheel.multiplier;
            wheel.prizeValues.add(Integer.valueOf(prize));
            labels[i] = String.valueOf(prize);
        }

        return labels;
    }

    public static void updateChances(Wheel wheel)
    {
        wheel.chancesText.setText(String.valueOf(wheel.chances));
    }

    public static void updatePoints(Wheel wheel)
    {
        wheel.pointsText.setText(String.valueOf(wheel.points));
    }

    /**
     * prizeDrawables is indexed at multiplier − 1, so multiplier must stay from 1 to 5 or the
     * lookup throws. The credits text shows the spin cost, for example unitValue 25 at multiplier
     * 2 shows 50.
     */
    public static void updatePrize(Wheel wheel)
    {
        wheel.prizeText.setText((new StringBuilder("x")).append(wheel.multiplier).append(" Reward").toString());
        wheel.prizeView.setImageDrawable(wheel.getResources().getDrawable(wheel.prizeDrawables[wheel.multiplier - 1]));
        wheel.availableCreditsText.setText(String.valueOf(wheel.unitValue * wheel.multiplier));
    }

    /**
     * Comes from the load response and goes down by one only when the wheel reports a stopped
     * selection.
     */
    public int chances;
    public CountDownTimer timer;
    public ImageView backgroundView;
    public InterstitialAd interstitialAd;
    public ImageView prizeView;
    /**
     * Starts at 1, and the plus and minus handlers keep it from 1 to 5.
     */
    public int multiplier;
    public int points;
    /**
     * The cost of one spin at multiplier 1; parsed from the load response.
     */
    public int unitValue;
    public int prizeDrawables[];
    public CircleViews pieView;
    /**
     * False until the load callback runs; start refuses to spin until then.
     */
    public boolean ready;
    /**
     * The scaled prize amounts in wheel order; a reward's position in this list picks the slice
     * the wheel stops on.
     */
    public ArrayList<Integer> prizeValues;
    public ArrayList<Integer> baseValues;
    public SharedPreferences preferences;
    public TextView availableCreditsText;
    public TextView chancesText;
    public TextView pointsText;
    public TextView prizeText;
    public TextView timerText;

    public Wheel()
    {
        multiplier = 1;
        prizeDrawables = (new int[] {
            R.drawable.wheel_1x, R.drawable.wheel_2x, R.drawable.wheel_3x, R.drawable.wheel_4x, R.drawable.wheel_5x
        });
        ready = false;
        prizeValues = new ArrayList<>();
        baseValues = new ArrayList<>();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));
        // backgroundView was bound in onCreate, which runs before this method.
        Picasso.with(this).load(R.drawable.wheel_bg).into(backgroundView, null);
        // The ViewStub removes itself from the layout when inflated, so a second lookup of
        // R.id.viewStub would find nothing. This method therefore expects to run once per
        // activity.
        pieView = (CircleViews)((ViewStub)findViewById(R.id.viewStub)).inflate().findViewById(R.id.pieView);
        // Fifteen "..." labels fill the wheel until the real prizes arrive.
        String labels[] = new String[15];
        for (int i = 0; i < 15; i++)
        {
            labels[i] = "...";
        }

        pieView.setTextColor(Color.WHITE);
        pieView.setData(labels);
        String site = AppConfig.siteUrl;
        SharedPreferences prefs = preferences;
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public void onItemsLoaded(int loadedPoints, String unit, int loadedChances, ArrayList<Integer> prizes)
            {
                prizeValues = prizes;
                // Both fields start out as the same list; computePrizeValues on the next line
                // gives prizeValues its own scaled copy.
                baseValues = prizes;
                chances = loadedChances;
                pieView.setData(computePrizeValues(Wheel.this));
                ready = true;
                points = loadedPoints;
                // The unit arrives as a string, and a non-numeric value throws
                // NumberFormatException here.
                unitValue = Integer.parseInt(unit);
                updateChances(Wheel.this);
                updatePoints(Wheel.this);
                updatePrize(Wheel.this);
                // The countdown length is the stored "stime" minus the current time, ticking every
                // second. For example, a stored time 600000 ms ahead gives a ten-minute countdown.
                long resetTime = preferences.getLong("stime", 86400000L);
                timer = new WheelCountdownTimer(Wheel.this, resetTime - System.currentTimeMillis(), 1000L);
                timer.start();
                // As with the Tripler screen, a coin flip decides whether to start loading an
                // interstitial when none is loaded.
                if (!interstitialAd.isLoaded() && (new Random()).nextBoolean())
                {
                    interstitialAd.loadAd((new AdRequest.Builder()).build());
                }
            }

            @Override
            public void onError(String message)
            {
                startActivity((new Intent(Wheel.this, Popup.class)).putExtra("title", "Oops!").putExtra("info", message));
            }

        };
        String strings[] = RequestHelper.strings;
        String token = prefs.getString(strings[2], "");
        String url = site + strings[1];
        // The token comes from strings[2] and the URL is site + strings[1]. ItemsResponseListener
        // passes the parsed values to the callback above or reports through onError.
        TokenRequest userlookuprequest = new TokenRequest(url, new ItemsResponseListener(this, site, prefs, callback), new StartActivityAction(this, Locked.class), token);
        RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(userlookuprequest);
        findViewById(R.id.wheel_home).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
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
        findViewById(R.id.wheel_prize_minus).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Lowering stops at 1, so updatePrize never indexes below the first drawable.
                if (multiplier > 1)
                {
                    multiplier = multiplier - 1;
                    updatePrize(Wheel.this);
                    pieView.setData(computePrizeValues(Wheel.this));
                }
            }

        });
        findViewById(R.id.wheel_prize_plus).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Stops at 5. The points must cover a spin at the raised multiplier.
                if (multiplier < 5 && points >= unitValue * (multiplier + 1))
                {
                    multiplier = 1 + multiplier;
                    updatePrize(Wheel.this);
                    pieView.setData(computePrizeValues(Wheel.this));
                }
            }

        });
        findViewById(R.id.wheel_start).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The labeled block is left with break only when every check passes; each refusal
                // returns from inside it. Because the animating check comes first, a tap during a
                // spin with 0 chances shows the wait message rather than sending the pin request.
                checks:
                {
                    int messageId;
                    if (pieView.animating)
                    {
                        messageId = R.string.wheel_wait_to_stop;
                    } else
                    if (chances == 0)
                    {
                        String userId = UserStore.getUserId(Wheel.this);
                        StringRequest pinRequest = new StringRequest(Request.Method.GET, AppConfig.apiUrl + "getRCPinsValue.php?userID=" + userId, new WheelPinPrompt(Wheel.this), new WheelErrorListener(Wheel.this));
                        RequestQueueManager.getInstance(Wheel.this).addToRequestQueue(pinRequest);
                        return;
                    } else
                    {
                        if (ready)
                        {
                            break checks;
                        }
                        messageId = R.string.wait;
                    }
                    Toast.makeText(Wheel.this, getString(messageId), Toast.LENGTH_LONG).show();
                    return;
                }
                // The wheel is given round −1 and target 1 before the server answers, and the
                // previous selection listener is cleared so it cannot fire again when this spin
                // stops.
                pieView.setRound(-1);
                pieView.setTarget(1, false);
                pieView.setListener(null);
                // The cost is taken locally before the request. For example, 200 points with
                // unitValue 25 at multiplier 2 leaves 150.
                points = points - unitValue * multiplier;
                pointsText.setText(String.valueOf(points));
                String baseUrl = AppConfig.siteUrl;
                SharedPreferences spinPrefs = preferences;
                // The multiplier in use at tap time is captured, so onError refunds the amount
                // actually charged even if plus or minus is pressed while the request is pending.
                int bet = multiplier;
                String errorText = getString(R.string.cannot_connect);
                DataResultCallback spinCallback = new DataResultCallback() {
                    @Override
                    public void onItemsLoaded(final int reward, String value, int count, ArrayList<Integer> list)
                    {
                        // Marks that a spin succeeded, replacing the default result 9.
                        setResult(8);
                        // The reward is added to points at once, but the points view is only
                        // refreshed in onSelected, after the wheel stops.
                        pieView.setRound(5);
                        points += reward;
                        pieView.setTarget(1, true);
                        // indexOf is 0-based and wheel targets are 1-based. For example, a reward
                        // of 60 in [30, 60, 150] gives target 2, and a reward not in the list
                        // gives −1 + 1 = 0.
                        pieView.setTarget(prizeValues.indexOf(Integer.valueOf(reward)) + 1, false);
                        pieView.setListener(new SelectionListener() {
                            @Override
                            public void onSelected(int position)
                            {
                                // Chances are decremented in the stop callback, so the count shown
                                // changes only once the wheel lands.
                                int remaining = --chances;
                                chancesText.setText(String.valueOf(remaining));
                                updatePoints(Wheel.this);
                                startActivity(new Intent(Wheel.this, PopupRwd.class).putExtra("info", reward + " points"));
                            }
                        });
                    }

                    @Override
                    public void onError(String message)
                    {
                        // The spin did not happen: the cost taken locally comes back and the
                        // wheel stops.
                        points += unitValue * bet;
                        updatePoints(Wheel.this);
                        pieView.setTarget(1, true);
                        Toast.makeText(Wheel.this, message, Toast.LENGTH_LONG).show();
                    }
                };
                // The request is sent only when a token is stored under strings[2].
                String spinToken = spinPrefs.getString(RequestHelper.strings[2], null);
                if (spinToken == null)
                {
                    return;
                }
                String spinUrl = baseUrl + RequestHelper.strings[0] + bet;
                Request request = new TokenRequest(spinUrl, new PrefsResponseHandler(spinPrefs, spinCallback, errorText), new SpinErrorListener(spinCallback, errorText), spinToken);
                // A 5000 ms timeout with 0 retries means a spin is never resent, so a timeout
                // reaches SpinErrorListener once.
                request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
                RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(request);
            }

        });
        findViewById(R.id.wheel_earn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(Wheel.this, OfferTabs.class));
            }

        });
        findViewById(R.id.wheel_help).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                startActivity((new Intent(Wheel.this, Instruction.class)).putExtra("type", "wheel"));
            }

        });
        findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                startActivityForResult(new Intent(Wheel.this, RolloCoins.class), 121);
            }

        });
        // Loads the small banner ad in this screen's layout.
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        ((AdView)findViewById(R.id.wheel_admob_banner_small)).loadAd((new AdRequest.Builder()).build());
        // Closing the interstitial finishes the activity, which completes the back-button path
        // that showed it.
        interstitialAd.setAdListener(new AdListener() {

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
        // super.onBackPressed is not called; exit goes through the ad when one is loaded.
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
        setContentView(R.layout.wheel);
        prizeText = (TextView)findViewById(R.id.wheel_prize_text);
        prizeView = (ImageView)findViewById(R.id.wheel_prize_view);
        pointsText = (TextView)findViewById(R.id.wheel_points);
        availableCreditsText = (TextView)findViewById(R.id.wheel_available_credits);
        chancesText = (TextView)findViewById(R.id.wheel_chances_text);
        timerText = (TextView)findViewById(R.id.wheel_timer);
        backgroundView = (ImageView)findViewById(R.id.wheel_bg);
        // Read here because onAttachedToWindow uses preferences for the token and the stored
        // countdown time.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The default result; a successful spin changes it to 8.
        setResult(9);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the WheelCountdownTimer from ticking after the activity is gone; the timer exists
        // only once the load callback has run.
        if (timer != null)
        {
            timer.cancel();
        }
    }
}
