/*
 * Shows a grid of coin rewards for the country code stored under "cc" and lets a logged-in user
 * act on a tapped item. One GridView and one ProgressBar are shared by three loads. The first load
 * runs in onCreate with a final loadPage argument of 2, the exchange button reloads with 0, and
 * the withdraw button reloads with 2. Each load installs its own item click listener, so a tap
 * follows whichever list was loaded last. Result code 9 is set on creation, and finish replaces it
 * with 8 when the "reload" preference flag is true.
 */
package com.norbedex.melvolio;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Locked;

import app.main.GridController;
import app.main.ListItem;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.DismissClickListener;
import app.melvolio.ui.RequestClickListener;
import app.melvolio.ui.base.BaseActivity;

public class CoinWd extends BaseActivity {

    public SharedPreferences prefs;
    public GridView gridView;
    /**
     * Country code read from preferences in onCreate. When it is null, no grid is loaded and no
     * item, exchange or withdraw listener is attached.
     */
    public String cc;
    public ProgressBar progress;

    /**
     * Reports 8 instead of the 9 set in onCreate when the "reload" flag is true. It clears the
     * flag first, so a later visit to this screen does not report 8 again until the flag is set
     * anew.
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
        setContentView(R.layout.rewards_coin);
        gridView = findViewById(R.id.rewards_coin_gridView);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        cc = prefs.getString("cc", null);
        progress = findViewById(R.id.rewards_coin_progress);
        if (cc != null) {
            // The initial load uses the same final argument, 2, as the withdraw button, so the
            // screen opens on the withdraw listing with the matching click handler.
            new GridController().loadPage(AppConfig.siteUrl, this, R.layout.item_rewards, R.id.igiftcard_item_title, R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts, gridView, progress, Locked.class, cc, 2);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null "cred" preference counts as not logged in, so only a toast is shown
                    // and nothing opens.
                    if (prefs.getString("cred", null) == null) {
                        Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                    } else {
                        final ListItem item = (ListItem) parent.getAdapter().getItem(position);
                        // WdConfirm gets the item id, a title and type 2. For title "Cash" and
                        // description "5", the title is "Cash $5 at a time.".
                        startActivity(
                                new Intent(CoinWd.this, WdConfirm.class)
                                        .putExtra("id", item.id)
                                        .putExtra("title", item.title + " $" + item.description + " at a time.")
                                        .putExtra("type", 2)
                        );
                    }
                }
            });
            findViewById(R.id.rewards_coin_go_exchange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the shared progress bar before reloading; the same bar is passed into
                    // loadPage along with the grid.
                    progress.setVisibility(View.VISIBLE);
                    new GridController().loadPage(AppConfig.siteUrl, CoinWd.this, R.layout.item_rewards, R.id.igiftcard_item_title, R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts, gridView, progress, Locked.class, cc, 0);
                    // Replaces the withdraw listener, so a tap now asks for an exchange
                    // confirmation instead of opening WdConfirm.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            if (prefs.getString("cred", null) == null) {
                                Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                            } else {
                                ListItem item = (ListItem) parent.getAdapter().getItem(position);
                                // With description "5" and amount "500", this reads "Are you sure
                                // to exchange $5 with 500 points?".
                                String message = "Are you sure to exchange $" + item.description + " with " + item.amount + " points?";
                                Dialog dialog = new Dialog(CoinWd.this);
                                // The no-title feature must be requested before setContentView.
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // Not cancelable, so back or an outside tap cannot close it; only
                                // the yes and no handlers below, which both receive the dialog,
                                // act on it.
                                dialog.setCancelable(false);
                                dialog.setContentView(R.layout.dialog);
                                ((TextView) dialog.findViewById(R.id.dialog_text)).setText(message);
                                dialog.findViewById(R.id.dialog_yes).setOnClickListener(new RequestClickListener(CoinWd.this, dialog, item.id));
                                dialog.findViewById(R.id.dialog_no).setOnClickListener(new DismissClickListener(CoinWd.this, dialog));
                                dialog.show();
                            }
                        }
                    });
                }
            });
            findViewById(R.id.rewards_coin_go_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progress.setVisibility(View.VISIBLE);
                    // Restores the listing and click behavior that onCreate set up, undoing an
                    // earlier switch to the exchange listener.
                    new GridController().loadPage(AppConfig.siteUrl, CoinWd.this, R.layout.item_rewards, R.id.igiftcard_item_title, R.id.igiftcard_item_img, R.id.igiftcard_item_amt, R.id.igiftcard_item_pts, gridView, progress, Locked.class, cc, 2);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (prefs.getString("cred", null) == null) {
                                Toast.makeText(CoinWd.this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
                            } else {
                                final ListItem item = (ListItem) parent.getAdapter().getItem(position);
                                startActivity(
                                        new Intent(CoinWd.this, WdConfirm.class)
                                                .putExtra("id", item.id)
                                                .putExtra("title", item.title + " $" + item.description + " at a time.")
                                                .putExtra("type", 2)
                                );
                            }
                        }
                    });
                }
            });
        } else {
            // Without a country code nothing is loaded, but the close button below is still wired.
            Toast.makeText(this, getString(R.string.login_first), Toast.LENGTH_LONG).show();
        }
        findViewById(R.id.rewards_coin_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Default result for the caller; finish may overwrite it with 8.
        setResult(9);
    }
}
