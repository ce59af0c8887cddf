/*
 * Drives the home screen, which first checks stored preferences and may send the user to the terms
 * or login screen before any layout is built. It then shows five cards, header views for profile
 * and balance, and a free-credits panel. With a stored credential it asks RequestHelper2 for
 * profile and balance. A StatusCallback then either shows the collect button or runs a
 * CountDownTimer that updates the time text and progress bar. Balance is reloaded on resume, on a
 * local "credited" broadcast and after certain activity results. onCreate registers receivers that
 * onDestroy unregisters, and onDestroy also cancels any running timer.
 */
package com.norbedex.melvolio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.AudienceNetworkAds;
import com.norbedex.melvolio.games.Lotto;
import com.norbedex.melvolio.games.Scratcher;
import com.norbedex.melvolio.games.Tripler;
import com.norbedex.melvolio.games.Wheel;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.offers.OfferTabs;
import com.norbedex.melvolio.support.Support;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.main.ScratchReceiverRegistry;
import app.main.StatusCallback;
import app.main.RequestHelper2;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.HomeTouchListener;
import app.melvolio.ui.base.BaseActivity;
import com.squareup.picasso.Picasso;

public class Home extends BaseActivity {
    public ProgressBar coinProgress;
    public ConstraintLayout freeCreditsHolder;
    public ProgressBar freeCreditsProgress;
    public TextView freeCreditsTime;
    public ImageView freeCreditsCollect;
    public CountDownTimer freeCreditsTimer;
    public TextView points;
    public TextView coin;
    public TextView profileId;
    public TextView userName;
    public ImageView avatar;
    public ProgressBar pointsProgress;

    /**
     * The five card images in on-screen order; highlightCard and each HomeTouchListener refer to a
     * card by its 0-based position in this list.
     */
    public ArrayList<ImageView> cardViews = new ArrayList<>();
    /**
     * Filled in the same order as cardViews, so index 0 opens Scratcher and index 4 opens Support
     * with type 2.
     */
    public ArrayList<Intent> gameIntents = new ArrayList<>();

    public SharedPreferences prefs;
    public ImageView messageIcon;
    /**
     * Counts timer ticks since the last progress-bar refresh; both countdown timers below share
     * this one field.
     */
    public int tickCounter = 0;

    /**
     * Read once in onCreate. Null means guest mode, which hides the countdown, shows a login
     * button and sends avatar and collect taps to Login.
     */
    public String credential = null;

    /**
     * Static helper that forwards to highlightCard, so cardNo is a 0-based index into cardViews.
     */
    public static void selectCard(Home home, int cardNo) {
        home.highlightCard(cardNo);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String termsKey = "tos";
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        credential = prefs.getString("cred", null);
        // A credential without the terms flag sends the user to the terms screen first. Returning
        // before setContentView means this finishing activity never builds its layout.
        if (credential!=null && !prefs.getBoolean(termsKey, false)){
            startActivity(new Intent(this, Terms.class));
            finish();
            return;
        }
        // Outside debug mode, a set nologin flag ends the session. The credential is dropped and
        // the flag cleared, so this runs once, and the user goes to Login.
        if (!AppConfig.debugMode && prefs.getBoolean("nologin", false)){
            // commit writes synchronously, so the credential is already gone when Login starts and
            // reads preferences.
            prefs.edit().remove("cred").commit();
            prefs.edit().putBoolean("nologin", false).apply();
            Toast.makeText(this, getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Login.class));
            finish();
            return;
        }
        setContentView(R.layout.home);
        AudienceNetworkAds.initialize(this);

        points = findViewById(R.id.home_points);
        coin = findViewById(R.id.home_coin);
        userName = findViewById(R.id.home_user_name);
        avatar = findViewById(R.id.home_avatar);
        coinProgress = findViewById(R.id.home_coin_progress);
        pointsProgress = findViewById(R.id.home_points_progress);
        freeCreditsProgress = findViewById(R.id.home_free_credits_progress);
        freeCreditsTime = findViewById(R.id.home_free_credits_time);
        freeCreditsCollect = findViewById(R.id.home_free_credits_collect);
        freeCreditsHolder = findViewById(R.id.free_credit_progress_holder);
        messageIcon = findViewById(R.id.home_message);
        profileId = findViewById(R.id.profile_id);
        // The bar works in percent; updateFreeCreditsProgress computes its values against this
        // maximum of 100.
        freeCreditsProgress.setMax(100);
        ImageView card1 = findViewById(R.id.home_go_scratcher);
        ImageView card2 = findViewById(R.id.home_go_wheel);
        ImageView card3 = findViewById(R.id.home_go_tripler);
        ImageView card4 = findViewById(R.id.home_card4);
        ImageView card5 = findViewById(R.id.home_go_contact);

        Picasso picasso = Picasso.with(this);
        picasso.load(R.drawable.scratcher_card).into(card1,null);
        picasso.load(R.drawable.wheel_card).into(card2,null);
        picasso.load(R.drawable.tripler_card).into(card3,null);
        picasso.load(R.drawable.lotto_card).into(card4,null);
        picasso.load(R.drawable.contact_card).into(card5,null);

        cardViews.add(card1);
        cardViews.add(card2);
        cardViews.add(card3);
        cardViews.add(card4);
        cardViews.add(card5);

        // Index 1 is the second card (wheel); it keeps zero padding while the other four get 20
        // px, so it looks larger.
        highlightCard(1);

        for (int i = 0; i < cardViews.size(); i++) {
            cardViews.get(i).setOnTouchListener(new HomeTouchListener(this, i));
        }

        gameIntents.add(new Intent(this, Scratcher.class));
        gameIntents.add(new Intent(this, Wheel.class));
        gameIntents.add(new Intent(this, Tripler.class));
        gameIntents.add(new Intent(this, Lotto.class));
        gameIntents.add(new Intent(this, Support.class).putExtra("type", 2));

        // Guest state: no server call is made and both balances show 0.
        if (credential==null){
            freeCreditsTime.setVisibility(View.GONE);
            freeCreditsHolder.setVisibility(View.GONE);
            freeCreditsCollect.setVisibility(View.VISIBLE);
            freeCreditsCollect.setImageResource(R.drawable.login_btn);
            userName.setText(getString(R.string.guest));
            coin.setText("0");
            points.setText("0");
        }else{
            // Receives bonus status from loadProfileAndBalance. Success means the bonus can be
            // collected now; otherwise timeLeft is the remaining wait in milliseconds and drives
            // the countdown.
            StatusCallback callback = new StatusCallback() {
                @Override
                public void onStatus(boolean success, long timeLeft, String timeMessage) {
                    if (success){
                        freeCreditsHolder.setVisibility(View.GONE);
                        freeCreditsCollect.setVisibility(View.VISIBLE);
                    }else {
                        freeCreditsHolder.setVisibility(View.VISIBLE);
                        freeCreditsCollect.setVisibility(View.GONE);
                        updateFreeCreditsProgress(Home.this, timeLeft);
                        // Counts timeLeft down in one-second steps. CountDownTimer calls onTick
                        // right at start, so the time text appears without a one-second gap.
                        freeCreditsTimer=new CountDownTimer(timeLeft, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Under one second the text would read 0:00:00, so the panel
                                // switches to the collect button instead.
                                if (millisUntilFinished > 999) {
                                    long secondsUntilFinished = millisUntilFinished / 1000;
                                    // Example: 3,725 s left gives "1:02:05".
                                    String text = String.format(Locale.getDefault(),
                                            "%d:%02d:%02d", secondsUntilFinished / 3600,
                                            secondsUntilFinished / 60 % 60, secondsUntilFinished % 60);
                                    freeCreditsTime.setText(text);
                                    // The bar is refreshed only every 61 ticks, about once a
                                    // minute, because tickCounter must exceed 60 before it resets.
                                    tickCounter++;
                                    if (tickCounter > 60){
                                        tickCounter = 0;
                                        updateFreeCreditsProgress(Home.this, millisUntilFinished);
                                    }
                                } else {
                                    freeCreditsHolder.setVisibility(View.GONE);
                                    freeCreditsCollect.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFinish() {
                                freeCreditsHolder.setVisibility(View.GONE);
                                freeCreditsCollect.setVisibility(View.VISIBLE);
                            }
                        };
                        freeCreditsTimer.start();
                    }
                }
            };
            // Hands the avatar, name, coin and points views, the popup class and the credential to
            // RequestHelper2, which reports bonus status through callback.
            RequestHelper2.loadProfileAndBalance(AppConfig.siteUrl,this, avatar, userName, coin, coinProgress, points, pointsProgress, Popup.class, credential, "", callback);
        }
        findViewById(R.id.home_menu).setOnClickListener(v -> startActivity(new Intent(Home.this, Settings.class)));
        // Guests go to Login and this screen closes. Signed-in users open Profile with request
        // code 128, which onActivityResult uses to refresh avatar and name.
        findViewById(R.id.home_avatar).setOnClickListener(v -> {
            if (credential == null){
                startActivity(new Intent(Home.this, Login.class));
                finish();
            }else{
                startActivityForResult(new Intent(Home.this, Profile.class), 128);
            }
        });
        findViewById(R.id.home_invite_btn).setOnClickListener(v -> startActivity(new Intent(Home.this, Invite.class)));
        // Both withdrawal screens use request code 121, which onActivityResult never tests. Only a
        // result code of 8 from them triggers a balance reload.
        findViewById(R.id.home_go_giftcards).setOnClickListener(v -> startActivityForResult(new Intent (Home.this,Giftcards.class),121));
        findViewById(R.id.home_go_coinwd).setOnClickListener(v -> startActivityForResult(new Intent(Home.this, CoinWd.class),121));
        findViewById(R.id.home_go_support).setOnClickListener(v -> startActivity(new Intent(Home.this,Support.class)));
        findViewById(R.id.home_go_history).setOnClickListener(v -> startActivity(new Intent(Home.this,History.class)));
        findViewById(R.id.home_go_leaderboard).setOnClickListener(v -> startActivity(new Intent(Home.this,Leaderboard.class)));
        freeCreditsCollect.setOnClickListener(v -> {
            String savedCredentials = credential;
            if (savedCredentials == null){
                startActivity(new Intent(Home.this,Login.class));
                finish();
            }else{
                // After a successful claim, timeLeft is the wait until the next bonus, and the
                // panel flips from the collect button to the countdown.
                RequestHelper2.claimBonus(Home.this, AppConfig.siteUrl, savedCredentials, new StatusCallback() {
                    @Override
                    public void onStatus(boolean success, long timeLeft, String timeMessage) {
                        if (success){
                            freeCreditsHolder.setVisibility(View.VISIBLE);
                            freeCreditsCollect.setVisibility(View.GONE);
                            updateFreeCreditsProgress(Home.this, timeLeft);
                            freeCreditsTimer=new CountDownTimer(timeLeft, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (millisUntilFinished > 999) {
                                        long secondsUntilFinished = millisUntilFinished / 1000;
                                        String text = String.format(Locale.getDefault(),
                                                "%d:%02d:%02d", secondsUntilFinished / 3600,
                                                secondsUntilFinished / 60 % 60, secondsUntilFinished % 60);
                                        freeCreditsTime.setText(text);
                                        tickCounter++;
                                        if (tickCounter > 60){
                                            tickCounter = 0;
                                            updateFreeCreditsProgress(Home.this, millisUntilFinished);
                                        }
                                    } else {
                                        // Unlike the startup timer, this one rebuilds the screen
                                        // near zero: finish plus startActivity(getIntent())
                                        // re-runs onCreate, which fetches fresh status. onFinish
                                        // stays empty because the restart already happens here.
                                        finish();
                                        startActivity(getIntent());
                                    }
                                }

                                @Override
                                public void onFinish() {}
                            };
                            freeCreditsTimer.start();
                            // Passing null for the coin views refreshes only points after the
                            // claim.
                            RequestHelper2.loadBalance(AppConfig.siteUrl,Home.this, points, pointsProgress,null, null, Popup.class, credential, "");
                        }else{
                            // On failure, timeLeft is formatted as a point in time in milliseconds
                            // since the epoch, not as a duration, showing day, month and 12-hour
                            // time.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, h:mm:ss a", Locale.getDefault());
                            Toast.makeText(Home.this, "Try again after "+sdf.format(timeLeft), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // both delayed jobs run on the UI thread. The version check fires 2 s after creation and
        // receives the Popup and Locked classes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestHelper2.checkVersion(Home.this,AppConfig.siteUrl, prefs, Popup.class, Locked.class);
            }
        },2000);
        // Five seconds in, the unread-message check gets both icon drawables and a Support intent
        // with type 1, distinct from type 2 used by the contact card.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Drawable activeIcon = ContextCompat.getDrawable(Home.this, R.drawable.home_new_message_active);
                Drawable inactiveIcon = ContextCompat.getDrawable(Home.this, R.drawable.home_new_message_inactive);
                Intent intent = new Intent(Home.this, Support.class);
                intent.putExtra("type", 1);
                RequestHelper2.showUnreadMessages(Home.this, AppConfig.siteUrl, credential, messageIcon, inactiveIcon, activeIcon, intent);
            }
        }, 5000);
        findViewById(R.id.home_offer_cat_btn).setOnClickListener(v -> startActivity(new Intent(Home.this, OfferTabs.class)));
        // The registry keeps the receiver in ScratchReceiverRegistry.receiver; onDestroy
        // unregisters it and clears that field.
        ScratchReceiverRegistry.registerReceiver(this);
        // Listens for the local "credited" action; onDestroy removes creditReceiver again.
        LocalBroadcastManager.getInstance(this).registerReceiver(creditReceiver, new IntentFilter("credited"));
    }

    /**
     * Each "credited" broadcast reloads both points and coins, whereas onResume refreshes points
     * only.
     */
    public BroadcastReceiver creditReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RequestHelper2.loadBalance(AppConfig.siteUrl, Home.this, points, pointsProgress, coin, coinProgress, Popup.class, credential, "");
        }
    };

    // Fills the bar as the 24-hour wait elapses
    public static void updateFreeCreditsProgress(Home home, long timeLeft){
        // Divides the remaining milliseconds by one day. 21,600,000 ms (6 h) gives 25, so the bar
        // shows 75. The float is truncated, so 12.9 becomes 12 and the bar 88.
        int progress = (int) ((timeLeft/(60f*60f*24f*1000f)*100));
        home.freeCreditsProgress.setProgress(100-progress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and passes null coin views, so only points are
        // refreshed.
        RequestHelper2.loadBalance(AppConfig.siteUrl, this, points, pointsProgress, null, null, Popup.class, credential, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 8 is tested before requestCode. Any screen returning 8, Profile included,
        // gets a full balance reload instead of the avatar refresh.
        if (resultCode == 8){
            RequestHelper2.loadBalance(AppConfig.siteUrl, this, points, pointsProgress, coin, coinProgress, Popup.class, credential, "");
        }else if (requestCode == 128){
            String url = prefs.getString("avt", null);
            String name = prefs.getString("nme", null);
            if (url != null) Picasso.with(this).load(url).into(avatar, null);
            if (name != null) userName.setText(name);
        }
    }

    /**
     * cardNumber is 0-based; a value outside 0..4 matches no card, so all five get padded.
     */
    public final void highlightCard(int cardNumber) {
        for (int i = 0; i < cardViews.size(); i++) {
            ImageView imageView = cardViews.get(i);
            if (i == cardNumber) {
                imageView.setPadding(0, 0, 0, 0);
            } else {
                imageView.setPadding(20, 20, 20, 20);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from touching views or restarting the activity after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(creditReceiver);
        if (freeCreditsTimer!=null){
            freeCreditsTimer.cancel();
        }
        if (ScratchReceiverRegistry.receiver != null){
            unregisterReceiver(ScratchReceiverRegistry.receiver);
            ScratchReceiverRegistry.receiver = null;
        }
    }
}
