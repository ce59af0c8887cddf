/*
 * Hosts the offers screen, a four-tab bar whose tabs swap one fragment into a shared frame.
 * onCreate inflates the layout and caches the tab and background views; onAttachedToWindow, which
 * runs after it, reads login state and a one-shot reload flag from default shared preferences,
 * picks the first fragment and wires the click listeners. showFragment and highlightTab rely on
 * frameId and the tab views, so they must not run before onCreate. Login state, reload flag and
 * preferences are static and shared by every instance.
 */
package com.norbedex.melvolio.offers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.melvolio.ui.base.BaseActivity;
import app.offers.OffersFragment;
import app.offers.OffersGridFragment;
import app.offers.OtherOffersFragment;
import app.offers.VideoOffersFragment;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.support.Instruction;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

public class OfferTabs extends BaseActivity{
    /**
     * Static, so other classes can see reloadOffers set here; loggedIn is read once per attach and
     * then reused by the premium tab's click.
     */
    public static boolean reloadOffers, loggedIn;
    public static SharedPreferences preferences;

    public int frameId, activeTabRes;
    public ImageView installTab, surveyTab, premiumTab, othersTab, background;

    @Override
    public void onCreate(Bundle savesInstanceState){
        super.onCreate(savesInstanceState);
        setContentView(R.layout.offers);
        //initialize
        frameId = R.id.offers_frameLayout;
        activeTabRes = R.drawable.offers_tab_active;
        installTab = (ImageView) findViewById(R.id.offers_install_tab);
        surveyTab = (ImageView) findViewById(R.id.offers_survey_tab);
        premiumTab = (ImageView) findViewById(R.id.offers_premium_tab);
        othersTab = (ImageView) findViewById(R.id.offers_others_tab);
        background = (ImageView) findViewById(R.id.offers_bg);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Picasso.with(this).load(R.drawable.offers_bg1).into(background, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Logged in means the "cred" key holds a string; a missing key yields null and counts as
        // logged out.
        loggedIn = (preferences.getString("cred", null) != null);
        //reload if needed
        if(preferences.getBoolean("oreload", false)){
            // Consumes the one-shot "oreload" flag: it is copied into reloadOffers and cleared at
            // once, so only the first attach after it is written sees it.
            reloadOffers = true;
            preferences.edit().putBoolean("oreload", false).apply();
        }

        //load fragment
        if (loggedIn) {
            // Logged-in users start on the premium tab; otherwise the install grid shows but
            // highlightTab is not called, so no tab is marked.
            showFragment(new VideoOffersFragment());
            highlightTab(3);
        } else showFragment(new OffersGridFragment());

        //listeners
        findViewById(R.id.offers_install_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new OffersGridFragment());
                highlightTab(1);
            }
        });

        findViewById(R.id.offers_survey_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new OffersFragment());
                highlightTab(2);
            }
        });

        findViewById(R.id.offers_premium_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses loggedIn as read at attach time; logged-out users get a Popup explaining
                // that login is needed instead of the fragment.
                if(loggedIn) {
                    showFragment(new VideoOffersFragment());
                    highlightTab(3);
                } else startActivity(new Intent(OfferTabs.this, Popup.class)
                        .putExtra("title", "Oops!")
                        .putExtra("info", "Login first to check our premium offers for you"));
            }
        });

        findViewById(R.id.offers_others_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new OtherOffersFragment());
                highlightTab(4);
            }
        });

        findViewById(R.id.offers_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.offers_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OfferTabs.this, Instruction.class).putExtra("type", "offer"));
            }
        });
    }

    /*****
     * Shows a particular fragment
     * @param fragment fragment object
     *****/
    public final void showFragment(Fragment fragment){
        // replace removes whatever fragment sits in frameId before adding the new one, so only one
        // tab's fragment is shown at a time.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(frameId, fragment);
        ft.commit();
    }

    //highlight the given tab
    public final void highlightTab(int tab) {
        ImageView[] holders = {installTab, surveyTab, premiumTab, othersTab};
        // Tabs are numbered from 1: tab 3 maps to index 2, premiumTab, which gets the active image
        // while the others are cleared with resource 0; a number outside 1 to 4 clears all four.
        for(int i=0; i<holders.length; i++) {
            if(i == tab-1) holders[i].setImageResource(activeTabRes);
            else holders[i].setImageResource(0);
        }
    }
}
