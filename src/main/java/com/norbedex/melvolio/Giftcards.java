/*
 * Lists gift cards for the country code stored under "cc", loading them with a final loadPage
 * argument of 1. When the user is logged in, tapping an item opens WdConfirm with type 1. Result
 * code 9 is set on creation, and finish changes it to 8 when the "reload" preference flag is true,
 * clearing the flag as it does so.
 */
package com.norbedex.melvolio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Locked;

import app.main.GridController;
import app.main.ListItem;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;

public class Giftcards extends BaseActivity {

    public SharedPreferences prefs;

    /**
     * Clears the flag before finishing, so the 8 result is reported once each time the flag is
     * set.
     */
    @Override
    public void finish() {
        if (prefs.getBoolean("reload", false)) {
            prefs.edit().putBoolean("reload", false).apply();
            setResult(8);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rewards);
        GridView gridView = findViewById(R.id.rewards_gridView);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String cc = prefs.getString("cc", null);
        if (cc != null) {
            ProgressBar progress = findViewById(R.id.rewards_progress);
            new GridController().loadPage(AppConfig.siteUrl, this, R.layout.item_rewards, R.id.igiftcard_item_title, R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts, gridView, progress, Locked.class, cc, 1);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
                    // A null "cred" preference means not logged in, so the tap only shows a toast.
                    if (prefs.getString("cred", null) == null) {
                        Toast.makeText(Giftcards.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                    } else {
                        final ListItem item = (ListItem) parent.getAdapter().getItem(position);
                        // For title "Card", amount "500" and description "5", the title extra is
                        // "Card 500 points = $5".
                        startActivity(
                                new Intent(Giftcards.this, WdConfirm.class)
                                        .putExtra("id", item.id)
                                        .putExtra("title", item.title + " " + item.amount + " points = $" + item.description)
                                        .putExtra("type", 1)
                        );
                    }
                }
            });
        } else {
            // Without a country code, no grid or item listener is set up; the close button below
            // still works.
            Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
        }
        findViewById(R.id.rewards_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setResult(9);
    }
}
