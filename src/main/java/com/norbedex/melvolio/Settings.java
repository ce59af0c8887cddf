/*
 * Shows the settings screen. It loads two on/off toggles from the default shared preferences and
 * writes each change straight back. It hides the logout row when no "cred" value is stored. Its
 * other buttons open the store page, open a support email chooser or close the screen; logout
 * removes "cred" and relaunches the app in a fresh task.
 */
package com.norbedex.melvolio;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.melvolio.ui.base.ClickableView;

public class Settings extends ClickableView {

	/**
	 * Default shared preferences, assigned in onCreate before any listener below can fire and read
	 * it.
	 */
	public SharedPreferences prefs;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        
        ConstraintLayout viewHolder = findViewById(R.id.settings_viewHolder);
        viewHolder.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bounce_popup));
        
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        
        final CheckBox notificationBox = (CheckBox) findViewById(R.id.settings_notification_checkbox);
        final CheckBox browserBox = (CheckBox) findViewById(R.id.settings_browser_checkbox);
        TextView version = (TextView) findViewById(R.id.settings_version);
        ImageView logout = (ImageView) findViewById(R.id.settings_logout);
        ImageView space = (ImageView) findViewById(R.id.settings_btn_space);
        
        version.setText("1.10");
        // Both toggles default to on when their key has never been written.
        notificationBox.setChecked(prefs.getBoolean("notif", true));
        browserBox.setChecked(prefs.getBoolean("browser", true));
        // With no stored "cred" there is no session to end, so the logout icon and its spacer are
        // set to GONE and take no space in the layout.
        if(prefs.getString("cred", null) == null) {
        	logout.setVisibility(View.GONE);
        	space.setVisibility(View.GONE);
        }
        
        notificationBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// apply() writes to disk in the background, but the in-memory value changes at
				// once, so later reads in this process see it.
				prefs.edit().putBoolean("notif", isChecked).apply();
			}
		});
        
        browserBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				prefs.edit().putBoolean("browser", isChecked).apply();
			}
		});
        
        findViewById(R.id.settings_rateus).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
		            // The market: scheme needs a store app; if none handles it,
		            // ActivityNotFoundException is thrown and the web page for the same package id
		            // opens instead.
		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		        } catch (ActivityNotFoundException e) {
		            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
		        }			
			}
		});
        
        logout.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ApplySharedPref")
			public void onClick(View v) {
				// commit() rather than apply() because the process is ended a few lines below, and
				// a background write could be lost, leaving "cred" in place.
				prefs.edit().remove("cred").commit();
		        PackageManager packageManager = getPackageManager();
		        Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
		        ComponentName componentName = intent != null ? intent.getComponent() : null;
		        // Builds an intent that clears the task and starts the launcher activity as its
		        // root, so the app restarts from its entry screen.
		        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
		        startActivity(mainIntent);
		        // Ends the process so that in-memory state from the old session does not carry
		        // into the restarted task.
		        Runtime.getRuntime().exit(0);
			}
		});
        
        findViewById(R.id.settings_support).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_SENDTO);
				// ACTION_SENDTO uses the contact_email resource as its data, and the chooser lets
				// the user pick a mail app.
				intent.setData(Uri.parse(getString(R.string.contact_email)));
				startActivity(Intent.createChooser(intent, getString(R.string.supp_req)));        
			}
		});
        
        findViewById(R.id.settings_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();			
			}
		});
        
    }

	
}
