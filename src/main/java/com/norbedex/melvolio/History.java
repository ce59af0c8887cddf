/*
 * Shows a user's history in tabs. The general, game, referral and withdrawal tabs map to request
 * types 1 to 4, and a fifth tab shows a not-available notice instead of loading. onCreate binds
 * the views, and onAttachedToWindow, which runs after it, wires the tabs and starts the type 1
 * load. Each loading tab shows the shared progress dialog, greys all tabs, requests its type
 * through RequestHelper2 with a HistoryResultHandler for the same type, then turns itself red. The
 * stored "cred" preference goes with every request.
 */
package com.norbedex.melvolio;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.main.RequestHelper2;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.HistoryResultHandler;
import app.melvolio.ui.base.BaseActivity;

import androidx.core.content.ContextCompat;

public class History extends BaseActivity {

    public TextView generalTab;
    public TextView gameTab;
    public TextView referralTab;
    public TextView withdrawalTab;
    public TextView othersTab;
    public LinearLayout typesContainer;
    public ListView listView;
    /**
     * One non-cancelable dialog shared by every load; it is created once and shown again for each
     * tab click.
     */
    public ProgressDialog progressDialog;
    /**
     * Read with a default of "", so a missing login is sent as an empty string, not null.
     */
    public String credential;
    public View generalView;
    public View gameView;
    public View referralView;
    public View withdrawalView;
    public int selectedColor;
    public int inactiveColor;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        selectedColor = Color.RED;
        inactiveColor = ContextCompat.getColor(this, R.color.semi_white_2);
        credential = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("cred", "");
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // Views inflated with a null parent lose their root layout params, so applyFullLayout
        // gives each one MATCH_PARENT width and height.
        if (inflater != null) {
            generalView = inflater.inflate(R.layout.item_history_general_type, null);
            applyFullLayout(generalView);
            gameView = inflater.inflate(R.layout.item_history_game_type, null);
            applyFullLayout(gameView);
            referralView = inflater.inflate(R.layout.item_history_referral_type, null);
            applyFullLayout(referralView);
            withdrawalView = inflater.inflate(R.layout.item_history_withdrawal_type, null);
            applyFullLayout(withdrawalView);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.wait));
        // Shown before the first request; cancel is disabled so the user cannot dismiss it by
        // tapping away while waiting.
        progressDialog.show();
        // The first load, type 1, matches the general tab that is highlighted on the next line.
        RequestHelper2.loadHistory(this, AppConfig.siteUrl, credential, 1, new HistoryResultHandler(this, 1)); // general
        generalTab.setTextColor(selectedColor);
        generalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // Reset runs before highlighting; in the reverse order the reset would grey out
                // the tab just selected.
                resetTabColors(History.this);
                loadHistory(History.this, 1); // general
                generalTab.setTextColor(selectedColor);
            }
        });
        gameTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 2); // game
                gameTab.setTextColor(selectedColor);
            }
        });
        referralTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 3); // referral
                referralTab.setTextColor(selectedColor);
            }
        });
        withdrawalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                resetTabColors(History.this);
                loadHistory(History.this, 4); // withdrawal
                withdrawalTab.setTextColor(selectedColor);
            }
        });
        othersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No progress dialog is shown here because no request is made.
                resetTabColors(History.this);
                othersTab.setTextColor(selectedColor);
                showNotAvailable(History.this, null); // not available
            }
        });
        findViewById(R.id.history_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void applyFullLayout(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Greys all five tabs so that exactly one can be highlighted afterwards.
     */
    public static void resetTabColors(History activity) {
        activity.generalTab.setTextColor(activity.inactiveColor);
        activity.gameTab.setTextColor(activity.inactiveColor);
        activity.referralTab.setTextColor(activity.inactiveColor);
        activity.withdrawalTab.setTextColor(activity.inactiveColor);
        activity.othersTab.setTextColor(activity.inactiveColor);
    }

    public static void loadHistory(History activity, int type) {
        // The handler is built with the same type as the request, so results are handled for the
        // tab that asked for them.
        RequestHelper2.loadHistory(activity, AppConfig.siteUrl, activity.credential, type, new HistoryResultHandler(activity, type));
    }

    public static void showNotAvailable(History activity, ArrayList arr) {
        // Empties the type container and detaches the list adapter, so no earlier tab's results
        // stay on screen.
        activity.typesContainer.removeAllViews();
        activity.listView.setAdapter(null);
        Toast.makeText(activity, "Not available for your account", Toast.LENGTH_LONG).show();
    }

    /**
     * Must run before onAttachedToWindow, which reads the tab, list and container fields set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        listView = (ListView)findViewById(R.id.history_listView);
        typesContainer = (LinearLayout)findViewById(R.id.history_types);
        generalTab = (TextView)findViewById(R.id.history_go_general);
        gameTab = (TextView)findViewById(R.id.history_go_game);
        referralTab = (TextView)findViewById(R.id.history_go_referral);
        withdrawalTab = (TextView)findViewById(R.id.history_go_withdrawal);
        othersTab = (TextView)findViewById(R.id.history_go_others);
    }
}
