/*
 * Runs a paid scratch-card game. Once the window is attached, it loads the player's balance and
 * prices; each Start press then sends the chosen blessing level and multiplier to the server and,
 * on reply, unlocks a ScratchView over the card. A round costs (unitCost * blessingLevel +
 * baseCost) * multiplier, and checkCost compares that with the balance before Start runs and
 * before each level change. The initialized flag gates Start and the level buttons: the state load
 * sets it, a pending round request clears it, and a failed round request restores it.
 * setupScratchView builds the card on first use and resets it for later rounds.
 */
package com.norbedex.melvolio.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.Volley;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.offers.OfferTabs;
import com.norbedex.melvolio.support.Instruction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import app.main.StartActivityAction;
import app.main.ScratchView;
import app.main.ShowViewTask;
import app.main.DataResultCallback;
import app.main.RequestHelper;
import app.main.StateUpdateListener;
import app.main.TokenRequest;
import app.main.ScratchResponseHandler;
import app.main.ScratchCallback;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;
import com.squareup.picasso.Picasso;

public class Scratcher extends BaseActivity {

    public ImageView blessingProgress, multiplyProgress;
    public TextView balanceText, requireText;
    public RelativeLayout scratchLayout;
    public ImageView background, startButton, startBackground;
    public LinearLayout progressLayout;
    public ConstraintLayout itemHolder;
    /**
     * Filled in onCreate from scratch_1 to scratch_9, in that order.
     */
    public TextView[] scratchCells = new TextView[9];
    public InterstitialAd interstitialAd;

    public ArrayList<Integer> scratchResults;
    public ScratchView scratchView;

    /**
     * The button handlers keep blessingLevel between 0 and 5 and multiplier between 1 and 10.
     * balance, unitCost and baseCost come from the state load.
     */
    public int blessingLevel = 0, multiplier = 1, unitCost = 1, baseCost = 1, balance = 0,
            reward = 0, adCounter, adThreshold, maxCost;
    public float scratchPercent = 0.0f;
    /**
     * firstScratch stays true until the first round result arrives, and it tells setupScratchView
     * whether to build the card or reset it.
     */
    public boolean initialized = false, bonusWon = false, revealing = false, firstScratch = true, rewardClaimed;

    public int [] blessingDrawables = {
            R.drawable.blessings_0, R.drawable.blessings_1, R.drawable.blessings_2,
            R.drawable.blessings_3, R.drawable.blessings_4, R.drawable.blessings_5
    };

    /**
     * Ten images cover multiplier 1 to 10, so they are read at multiplier - 1.
     */
    public int [] multiplyDrawables = {
            R.drawable.multiply_0, R.drawable.multiply_1, R.drawable.multiply_2,
            R.drawable.multiply_3, R.drawable.multiply_4, R.drawable.multiply_5,
            R.drawable.multiply_6, R.drawable.multiply_7, R.drawable.multiply_8,
            R.drawable.multiply_9
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The interstitial is only configured here; an ad is loaded later, after a round result
        // and only when the counters match.
        MobileAds.initialize(this, getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Must run after onCreate, which found scratchLayout. The card built here stays
        // unscratchable until a round result arrives.
        setupScratchView();
        String site = AppConfig.siteUrl;

        DataResultCallback dataResultCallback = new DataResultCallback() {
            @Override
            public void onItemsLoaded(int loadedBalance, String unitPrice, int requirement, ArrayList<Integer> result) {
                balance = loadedBalance;
                // parseInt throws NumberFormatException if the price text is not a whole number.
                unitCost = Integer.parseInt(unitPrice);
                baseCost = requirement;
                initialized = true;
                balanceText.setText(String.valueOf(balance));
                requireText.setText(String.valueOf(requirement));
                // Snapshot of the round cost at load time. It is not recomputed when the levels
                // change.
                maxCost = (unitCost * blessingLevel) * multiplier + (baseCost * multiplier);
            }

            @Override
            public void onError(String result) {
                Intent intent = new Intent(Scratcher.this, Popup.class);
                intent.putExtra("title", "Oops!");
                intent.putExtra("info", result);
                startActivity(intent);
            }
        };

        // The token is read from the key at strings index 2; if it is absent, an empty token is
        // sent.
        String token = preferences.getString(RequestHelper.strings[2], "");
        String url = site + RequestHelper.strings[7];
        // The state response is handled by StateUpdateListener, which reports through the callback
        // above; the StartActivityAction is given the Locked screen.
        TokenRequest request = new TokenRequest(
                url, new StateUpdateListener(this, site, preferences, dataResultCallback),
                new StartActivityAction(this, Locked.class), token);

        Volley.newRequestQueue(getApplicationContext()).add(request);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkCost with focus 0 prices the current levels and also refreshes the balance
                // text. The press is refused while initialized is false, both before the state
                // load and while a round request is pending.
                if (checkCost(false, 0, 0) && initialized) {
                    startButton.setVisibility(View.GONE);
                    itemHolder.setVisibility(View.GONE);
                    // Per-round state is cleared before the request, so a failed request leaves no
                    // reward or bonus from the previous round.
                    bonusWon = false;
                    reward = 0;
                    initialized = false;
                    rewardClaimed = false;
                    // From the second round on, the old card is torn down and rebuilt before the
                    // request. The progress layout that the reset hides is shown again just after.
                    if (!firstScratch) {
                        scratchView.setVisibility(View.GONE);
                        setupScratchView();
                    }
                    progressLayout.setVisibility(View.VISIBLE);

                    String site = AppConfig.siteUrl;
                    // The levels are copied now, so the URL reflects the selection at the moment
                    // of the press.
                    int blessings = blessingLevel, totalMultiply = multiplier;

                    DataResultCallback dataResultCallback = new DataResultCallback() {
                        @Override
                        public void onItemsLoaded(int roundReward, String amount, int result, ArrayList<Integer> _scratchResults) {
                            // Result code 8 replaces the 9 set in onCreate once a round has been
                            // played.
                            setResult(8);
                            // Only a result of exactly 1 marks the bonus as won.
                            if (result == 1) {
                                bonusWon = true;
                            }
                            reward = roundReward;
                            scratchView.setScratchable(true);
                            scratchView.requestFocus();
                            if (firstScratch) {
                                firstScratch = false;
                            }
                            progressLayout.setVisibility(View.GONE);
                            startBackground.setVisibility(View.GONE);
                            scratchLayout.setVisibility(View.VISIBLE);
                            scratchResults = _scratchResults;
                            // An ad is loaded only when the two counters are equal. Afterwards
                            // adThreshold becomes 0 and adCounter a fresh draw from 0 to 2, so the
                            // next load needs that draw to be 0 unless something else changes
                            // them.
                            if (adCounter == adThreshold) {
                                adThreshold = 0;
                                adCounter = new Random().nextInt(3);
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        }

                        @Override
                        public void onError(String result) {
                            // No round was played: Start and the level buttons work again.
                            progressLayout.setVisibility(View.GONE);
                            startButton.setVisibility(View.VISIBLE);
                            initialized = true;
                            Intent intent = new Intent(Scratcher.this, Popup.class);
                            intent.putExtra("title", "Oops!");
                            intent.putExtra("info", result);
                            startActivity(intent);
                        }
                    };

                    String token = preferences.getString(RequestHelper.strings[2], "");
                    // The query is built from the strings at index 8 and 3 around the copied
                    // blessing level and multiplier.
                    String url = site + RequestHelper.strings[8] + blessings + RequestHelper.strings[3] + totalMultiply;
                    TokenRequest scratchRequest = new TokenRequest(
                            url, new ScratchResponseHandler(preferences, dataResultCallback),
                            new StartActivityAction(Scratcher.this, Locked.class), token);
                    Volley.newRequestQueue(getApplicationContext()).add(scratchRequest);
                } else {
                    Toast.makeText(Scratcher.this, "Error: Yet to initialize or required cost greater than the available balance", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.scratcher_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.scratcher_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Scratcher.this, Instruction.class).putExtra("type", "scratcher"));
            }
        });

        findViewById(R.id.scratcher_blessing_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The proposed level is priced before the bounds are checked, so at blessing 5 a
                // press still prices level 6 and can show the not-enough-points toast even though
                // nothing changes.
                if (checkCost(false, 1, 1)) {
                    if (blessingLevel < 5 && initialized) {
                        blessingLevel += 1;
                        blessingProgress.setImageResource(blessingDrawables[blessingLevel]);
                        // With focus 0 and updateUI true, this refreshes the balance and
                        // required-cost texts for the new level.
                        checkCost(true, 0, 0);
                    }
                }
            }
        });

        findViewById(R.id.scratcher_blessing_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Even a decrease is refused with a toast when the lower cost still exceeds the
                // balance: with unitCost 2, baseCost 5 and multiplier 2, going from blessing 3 to
                // 2 still needs 2 * 2 * 2 + 5 * 2 = 18.
                if (checkCost(false, 1, -1)) {
                    if (blessingLevel > 0 && initialized) {
                        blessingLevel -= 1;
                        blessingProgress.setImageResource(blessingDrawables[blessingLevel]);
                        checkCost(true, 0, 0);
                    }
                }
            }
        });

        findViewById(R.id.scratcher_multiply_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCost(false, 2, 1)) {
                    if (multiplier < 10 && initialized) {
                        multiplier += 1;
                        // Multiplier 1 maps to index 0 and multiplier 10 to index 9.
                        multiplyProgress.setImageResource(multiplyDrawables[multiplier - 1]);
                        checkCost(true, 0, 0);
                    }
                }
            }
        });

        findViewById(R.id.scratcher_multiply_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkCost(false, 2, -1)) {
                    if (multiplier > 1 && initialized) {
                        multiplier -= 1;
                        multiplyProgress.setImageResource(multiplyDrawables[multiplier - 1]);
                        checkCost(true, 0, 0);
                    }
                }
            }
        });

        findViewById(R.id.scratcher_earn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Scratcher.this, OfferTabs.class));
            }
        });
    }

    /** The scratch card's callback; ScratchView reaches this screen through owner. */
    public abstract static class ScratchListener implements ScratchCallback {
        public final Scratcher owner;

        public ScratchListener(Scratcher owner) {
            this.owner = owner;
        }
    }

    /**
     * Called once from onAttachedToWindow and again before each later round. firstScratch chooses
     * between building the card and resetting it.
     */
    public final void setupScratchView() {
        if (firstScratch) {
            scratchView = new ScratchView(this);
            scratchLayout.addView(scratchView);
            // The reveal size and the card drawable are set before any round, while scratching is
            // still off.
            scratchView.setRevealSize(100);
            scratchView.setScratchable(false);
            scratchView.setScratchDrawable(ContextCompat.getDrawable(this, R.drawable.scratcher_bg4));
            scratchView.setOnScratchCallback(new ScratchListener(this) {
                @Override
                public void onScratchFinished(boolean isFinished) {
                    // Only more than 70 percent scratched ends the round: the card is locked and
                    // hidden, and revealing is cleared. Otherwise a toast asks the player to keep
                    // scratching.
                    if(scratchPercent > 70.0f) {
                        scratchView.setScratchable(false);
                        scratchLayout.setVisibility(View.GONE);
                        revealing = false;
                        // After 2000 ms Start and its background reappear, and an interstitial is
                        // shown if one finished loading.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startButton.setVisibility(View.VISIBLE);
                                startBackground.setVisibility(View.VISIBLE);
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        }, 2000);
                    } else {
                        Toast.makeText(Scratcher.this, "Continue scratching to unlock reward...", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // Stop the drawing thread, wait until it has ended, then clear the scratched state
            scratchView.drawThread.running = false;
            boolean waiting = true;
            // This loop blocks the calling thread until the draw thread is no longer alive; only
            // then are the scratch flag and touch paths cleared.
            while (waiting) {
                if (!scratchView.drawThread.isAlive()) {
                    scratchView.scratchAll = false;
                    scratchView.touchPaths.clear();
                    progressLayout.setVisibility(View.GONE);
                    // The card becomes visible again 900 ms later through ShowViewTask.
                    new Handler().postDelayed(new ShowViewTask(scratchView), 900);
                    waiting = false;
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scratcher);
        // This default result stands if no round result ever arrives.
        setResult(9);
        blessingProgress = findViewById(R.id.scratcher_blessing_progress);
        blessingProgress.setImageResource(R.drawable.blessings_0);
        multiplyProgress = findViewById(R.id.scratcher_multiply_progress);
        multiplyProgress.setImageResource(R.drawable.multiply_0);
        balanceText = findViewById(R.id.scratcher_balance);
        requireText = findViewById(R.id.scratcher_require);
        scratchLayout = findViewById(R.id.scratcer_scratch);
        startButton = findViewById(R.id.scratcher_start);
        startBackground = findViewById(R.id.scratcher_start_bg);
        progressLayout = findViewById(R.id.scratcher_progressBar);
        itemHolder = findViewById(R.id.scratcher_itemHolder);
        scratchCells[0] = findViewById(R.id.scratch_1);
        scratchCells[1] = findViewById(R.id.scratch_2);
        scratchCells[2] = findViewById(R.id.scratch_3);
        scratchCells[3] = findViewById(R.id.scratch_4);
        scratchCells[4] = findViewById(R.id.scratch_5);
        scratchCells[5] = findViewById(R.id.scratch_6);
        scratchCells[6] = findViewById(R.id.scratch_7);
        scratchCells[7] = findViewById(R.id.scratch_8);
        scratchCells[8] = findViewById(R.id.scratch_9);
        background = findViewById(R.id.scratcher_bg);
        // Picasso loads the large background image into the view.
        Picasso.with(this).load(R.drawable.scratcher_new_bg).into(background, null);
        // This is the first ad counter value, from 0 to 2. adThreshold starts at 0, so the first
        // ad load needs this draw to be 0.
        adCounter = new Random().nextInt(3);
    }

    // focusFrom: 0 = current cost, 1 = blessing change, 2 = multiplier change
    public boolean checkCost(boolean updateUI, int focusFrom, int factor) {
        int requirement = 0;

        switch (focusFrom) {
            case 0:
                // With unitCost 2, blessing 3, multiplier 2 and baseCost 5, the cost is 2 * 3 * 2
                // + 5 * 2 = 22. With a balance of 20 this returns false and leaves the required
                // text unchanged.
                requirement = (unitCost * blessingLevel) * multiplier + (baseCost * multiplier);
                balanceText.setText(String.valueOf(balance));
                if (requirement > balance) {
                    return false;
                } else {
                    if (updateUI) {
                        requireText.setText(String.valueOf(requirement));
                    }
                }
                break;

            case 1:
                // Take unitCost 2, blessing 3, multiplier 2 and baseCost 5. Raising the blessing
                // gives 2 * 4 * 2 + 5 * 2 = 26.
                requirement = unitCost * (blessingLevel + factor);
                requirement = requirement * multiplier + (baseCost * multiplier);
                if (requirement <= balance) {
                    return true;
                } else {
                    Toast.makeText(this, getString(R.string.not_enough_points), Toast.LENGTH_LONG).show();
                    return false;
                }

            case 2:
                // Both terms use the changed multiplier. With the numbers above, raising the
                // multiplier gives 2 * 3 * 3 + 5 * 3 = 33.
                requirement = (unitCost * blessingLevel) * (multiplier + factor);
                requirement += (baseCost * (multiplier + factor));
                if (requirement <= balance) {
                    return true;
                } else {
                    Toast.makeText(this, getString(R.string.not_enough_points), Toast.LENGTH_LONG).show();
                    return false;
                }

            default:
                return false;
        }
        // Reached only from focus 0, when the balance covers the cost.
        return true;
    }
}
