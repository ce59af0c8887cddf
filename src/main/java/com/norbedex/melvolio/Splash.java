/*
 * Runs the startup screen. A logo spins while the advertising id is looked up in the background
 * and a country code is taken from the SIM, with a fallback fetch if that lookup throws. A timer
 * then polls until a country code is stored and sends the config request. onCreate must run first
 * because it sets prefs, which onAttachedToWindow and the timer read. ConfigResponseHandler and
 * StartActivityAction handle the request's outcome; if no country code is stored by the fourth
 * tick, a connection-error toast is shown.
 */
package com.norbedex.melvolio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Dlink;
import com.norbedex.melvolio.helper.Locked;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;

import app.main.StartActivityAction;
import app.main.ConfigResponseHandler;
import app.main.JsonParamsRequest;
import app.main.RequestHelper2;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import s1.c.a.e.h0.d;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;

public class Splash extends ClickableView {

	public CountDownTimer countDownTimer;

	/**
	 * Counts timer ticks. Only ticks 2 and 3 try to send the config request, and tick 4 or later
	 * gives up.
	 */
	public int tickCount = 0;
	public SharedPreferences prefs;

	public ObjectAnimator logoAnimator;
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Turns the logo once about its vertical axis every 3 s, at constant speed and with no
		// end, until onDestroy cancels it.
		logoAnimator = ObjectAnimator.ofFloat(findViewById(R.id.splash_logoView), "rotationY", 0.0f, 360.0f);
		logoAnimator.setDuration(3000);
		logoAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		logoAnimator.setInterpolator(new LinearInterpolator());
		logoAnimator.start();


		try {

			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// May be empty when there is no SIM. The empty value is still stored, and it is later
			// replaced by "us" because its length is not 2.
			String countryCodeValue = tm.getSimCountryIso();

			prefs.edit().putString("cc", countryCodeValue).apply();

		} catch (Exception e) {

			// Reached only if the telephony lookup throws. The fetch is given prefs and the JSON
			// field name "country".
			RequestHelper2.fetchCountryCode(this, "https://ipapi.co/json/", "country", prefs, Locked.class);
		}

		// An invite link is made only for a user with a stored "cred" who has no "rwlink" yet.
		if (prefs.getString("rwlink", null) == null && prefs.getString("cred", null) != null) {
			new Dlink().createInviteLink(this, prefs, null);
		}


		 // Ticks every 4 s for up to 30 s. If "cc" is already stored on tick 2, the timer is
		 // cancelled and the request sent. If it is still missing on ticks 2 and 3, tick 4 cancels
		 // the timer and shows the toast.
		 countDownTimer = new CountDownTimer(30000, 4000) {
			 public void onTick(long millisUntilFinished) {
				 tickCount++;
				 if (tickCount > 1 && tickCount < 4) {
					 final String countryISO = prefs.getString("cc", null);

					 if (countryISO != null) {
						 // Any stored code that is not exactly two characters long, such as an
						 // empty SIM value, falls back to "us".
						 String ccISO = countryISO.length() != 2 ? "us" : countryISO;
						 // Cancelling first means a later tick cannot send a second request.
						 countDownTimer.cancel();

						 String siteUrl = AppConfig.siteUrl;
						 HashMap<String, String> paramsMap = d.a(prefs);
						 Class<?> startClass = AppConfig.startClass;

						 String[] strings = RequestHelper2.strings;
						 String url = siteUrl + strings[5];
						 SharedPreferences configPrefs = getApplicationContext()
								 .getSharedPreferences(strings[21], Context.MODE_PRIVATE);
						 String token = prefs.getString(strings[4], "");
						 prefs.edit().putString("d", siteUrl).apply();
						 Request configRequest = new JsonParamsRequest(url, new JSONObject(paramsMap),
								 new ConfigResponseHandler(prefs, Splash.this, Locked.class, configPrefs, ccISO, startClass, token),
								 new StartActivityAction(Splash.this, Locked.class), token);
						 RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
						 // A 10 s timeout, zero retries and a backoff multiplier of 1 give a
						 // single attempt.
						 configRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
						 queue.add(configRequest);
					 }

				 } else if (tickCount >= 4) {
					 countDownTimer.cancel();
					 Toast.makeText(Splash.this, getString(R.string.cannot_connect), Toast.LENGTH_LONG).show();
				 }
			 }

			 public void onFinish() {
				 countDownTimer.cancel();
			 }

		}.start();

	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// getAdvertisingIdInfo blocks and must not be called on the main thread, so it runs on
		// AsyncTask's executor.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				try {
					AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());

					String gaid = null;

					if (adInfo != null) gaid = adInfo.getId();
					// Stores null if the client returned no info.
					prefs.edit().putString("gid", gaid).apply();
				} catch (Exception e) {
					// advertising id unavailable; leave the stored value untouched
				}
			}
		});



    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (logoAnimator.isRunning()) logoAnimator.cancel();
		// The timer is created only when the window attaches, so it may still be null here.
		if (countDownTimer != null) countDownTimer.cancel();
	}

}
