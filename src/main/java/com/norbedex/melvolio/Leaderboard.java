/*
 * Shows a leaderboard list. onCreate only sets the layout and finds the ListView. Once the window
 * is attached, the list, its row layout and the place, name and amount view ids go to
 * RequestHelper2, and the close button is wired.
 */
package com.norbedex.melvolio;

import android.os.Bundle;
import android.widget.ListView;

import com.norbedex.melvolio.helper.Popup;

import app.main.RequestHelper2;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;

public class Leaderboard extends BaseActivity{

    public ListView leaderboardList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaderboard);
        leaderboardList = findViewById(R.id.leaderboard_listView);
    }

    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        RequestHelper2.loadLeaderboard(this, AppConfig.siteUrl,10,leaderboardList, R.layout.item_leaderboard, R.id.leaderboard_item_place, R.id.leaderboard_item_name, R.id.leaderboard_item_amount, Popup.class);
        findViewById(R.id.leaderboard_close).setOnClickListener(view -> finish());
    }

}
