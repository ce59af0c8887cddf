/*
 * Shows the terms of service. RequestHelper2 loads them into the text view while the progress bar
 * shows, and it is given an error string for failure. Accept stores "tos" = true and opens Home;
 * reject just closes the screen and writes no flag.
 */
package com.norbedex.melvolio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.main.RequestHelper2;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;

public class Terms extends ClickableView {

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
        
        TextView text = findViewById(R.id.terms_text);
        ProgressBar progress = findViewById(R.id.terms_progress);
        RequestHelper2.loadTerms(this, AppConfig.siteUrl, progress, text, getString(R.string.tos_error));
        
        findViewById(R.id.terms_accept).setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ApplySharedPref")
			public void onClick(View v) {
				final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		        // commit() writes synchronously, so the flag is on disk before Home starts and
		        // this activity finishes.
		        preferences.edit().putBoolean("tos", true).commit();
		        startActivity(new Intent(Terms.this, Home.class));
				finish();			
			}
		});
        
        findViewById(R.id.terms_reject).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();			
			}
		});
        
    }

	
}
