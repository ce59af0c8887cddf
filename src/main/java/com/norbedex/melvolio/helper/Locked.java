/*
 * Shows a blocking screen whose content depends on the "reason" extra. "con" shows a connection
 * panel and records a country code, "lok" shows a warning image, and "update" shows a store link
 * over a black background; any other or missing reason shows only the base layout. The retry
 * button sends a fresh JSON request with a 10-second timeout, built from stored preferences, and
 * passes the button and the retry drawable to both the response and error handlers. Pressing back
 * moves the task to the background instead of leaving this screen.
 */
package com.norbedex.melvolio.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norbedex.melvolio.R;

import java.util.HashMap;

import app.main.JsonParamsRequest;
import app.main.ImageResourceCallback;
import app.main.RequestHelper2;
import app.main.SplashResponseListener;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import s1.c.a.e.h0.d;
import app.melvolio.ui.AppConfig;

public class Locked extends app.melvolio.ui.base.BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locked);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // reason starts empty, but getString returns null when the key is absent, which the null
        // check before the switch handles.
        String reason = "";

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reason = bundle.getString("reason");
        }

        final ImageView retryButton = findViewById(R.id.locked_connection_retry);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button shows the connecting image while the request is in flight; both
                // handlers below receive R.drawable.retry_btn together with the button.
                retryButton.setImageResource(R.drawable.connecting_btn);
                Context context = Locked.this;
                String siteUrl = AppConfig.siteUrl;
                Class startClass = AppConfig.startClass;
                // Request parameters, endpoint, preference file and token all come from stored
                // preferences and RequestHelper2.strings; the country code falls back to "us" when
                // "cc" was never saved.
                HashMap params = d.a(prefs);
                String countryCode = prefs.getString("cc", "us");
                String[] strings = RequestHelper2.strings;
                String url = siteUrl + strings[3];
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(strings[31], Context.MODE_PRIVATE);
                String token = prefs.getString(strings[30], "");
                Request request = new JsonParamsRequest(url, new JSONObject(params),
                        new SplashResponseListener(prefs, context, Locked.class, sharedPreferences, countryCode,
                                startClass, token, retryButton, R.drawable.retry_btn),
                        new ImageResourceCallback(retryButton, R.drawable.retry_btn), token);
                // A new RequestQueue is created on each tap.
                RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
                // 10 s timeout, no retries
                request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
                queue.add(request);
            }
        });


        if (reason != null) {
            switch (reason) {
                case "con":
                    LinearLayout lt = findViewById(R.id.locked_connection_holder);
                    try {
                        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);

                        // getSimCountryIso can return an empty string without a SIM, and that is
                        // stored as is; only an exception, such as one from a null
                        // TelephonyManager, triggers the IP-based lookup instead.
                        String countryCode = tm.getSimCountryIso();
                        prefs.edit().putString("cc",countryCode).apply();
                    } catch (Exception e) {
                        RequestHelper2.fetchCountryCode(this,"https://ipapi.co/json/","country",prefs,Locked.class);
                    }
                    // The connection panel is shown whether the country code came from the SIM or
                    // from the fallback lookup.
                    lt.setVisibility(View.VISIBLE);
                    break;
                case "lok":
                    ImageView warning = findViewById(R.id.locked_warning);
                    warning.setVisibility(View.VISIBLE);
                    break;
                case "update":
                    ConstraintLayout cl = findViewById(R.id.locked_holder);
                    cl.setBackgroundColor(Color.BLACK);
                    ImageView bg = findViewById(R.id.locked_update_bg);
                    bg.setVisibility(View.VISIBLE);
                    ImageView marker = findViewById(R.id.locked_update);
                    marker.setVisibility(View.VISIBLE);
                    marker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String appPackageName = getPackageName();
                            try {
                                // The Play Store app is tried first through a market URI; if no
                                // app can handle it, ActivityNotFoundException falls back to the
                                // store's web page.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    });
                    break;
            }
        }
    }




    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background rather than finishing, so the user cannot
        // back out of this screen into the app.
        moveTaskToBack(true);
    }
}
