/*
 * Runs the lotto ticket screen, where the user picks five numbers from a 5x10 grid. On window
 * attach it fetches the balance, ticket count, ticket cost and previous winning numbers. Confirm
 * submits the ticket, or requests the pins value when no tickets are left. onCreate binds the text
 * views that later callbacks update, so it must run before onAttachedToWindow. The result code
 * starts at 9 and becomes 8 once a ticket is bought or the history screen returns a balance. Back
 * shows a loaded interstitial first and finishes when it closes.
 */
package com.norbedex.melvolio.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbedex.melvolio.R;
import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;
import com.norbedex.melvolio.offers.OfferTabs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

import app.main.StartActivityAction;
import app.main.DataResultCallback;
import app.main.TokenRequest;
import app.main.JsonResponseHandler;
import app.main.RequestHelper;
import app.main.UserStore;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;
import app.wheel.LottoPinPrompt;
import app.wheel.LottoErrorListener;

public class Lotto extends ClickableView {

	public SharedPreferences prefs;
	/**
	 * selectedCount is how many of the five number slots are filled (0 to 5). The other three
	 * fields are fetched from the server and adjusted locally after each purchase.
	 */
	public int selectedCount = 0, ticketsAvailable = 0, balance = 0, ticketCost = 0;
	public TextView previousWinnerView, availableTicketsView, balanceView, requireView;
	/**
	 * The five chosen-number slots, filled left to right by grid taps.
	 */
	public TextView[] numberViews;
	public InterstitialAd interstitialAd;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		MobileAds.initialize(this, getString(R.string.AdMobAppID));
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admobInterstitial));

		numberViews = new TextView[] {
				findViewById(R.id.lotto_num1),
				findViewById(R.id.lotto_num2),
				findViewById(R.id.lotto_num3),
				findViewById(R.id.lotto_num4),
				findViewById(R.id.lotto_num5),
		};


		LinearLayout gridView = findViewById(R.id.lotto_gridView);
		LayoutInflater layoutInflater = getLayoutInflater();

		// Rows i = 1..5 and columns ii = 1..10 give the number i*10+ii, so 11..20 on the first row
		// up to 51..60 on the last. Every number has two digits.
		for (int i = 1; i < 6; i++) {

			View lottoRow = layoutInflater.inflate(R.layout.item_lotto_row, gridView, false);

			for (int ii = 1; ii < 11; ii++) {
				LinearLayout rowView = lottoRow.findViewById(R.id.lotto_rowView);
				View lottoCell = layoutInflater.inflate(R.layout.item_lotto_cell, rowView, false);
				TextView cellText = lottoCell.findViewById(R.id.lotto_cell);
				final String number = String.valueOf((i * 10) + ii);
				cellText.setText(number);
				cellText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps after the fifth pick are ignored until reset, and the same number
						// can fill more than one slot.
						if (selectedCount < numberViews.length) {
							numberViews[selectedCount].setText(number);
							selectedCount++;
						}
					}
				});
				rowView.addView(lottoCell);
			}
			gridView.addView(lottoRow);
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		String siteUrl = AppConfig.siteUrl;

		DataResultCallback dataResultCallback = new DataResultCallback() {
			@Override
			public void onItemsLoaded(int requestType, String itemsInfo, int msgInfo, ArrayList<Integer> extraVal) {
				// extraVal order: index 0 is the balance, 1 the ticket cost and 2 the tickets
				// available.
				ticketsAvailable = extraVal.get(2);
				balance = extraVal.get(0);
				ticketCost = extraVal.get(1);
				updateBalanceView(Lotto.this);
				updateAvailableTicketsView();
				requireView.setText(String.valueOf(ticketCost));

				// split the winning digits into pairs
				StringBuilder sb = new StringBuilder(itemsInfo);
				// Inserts a space after each two-digit pair. "1122334455" becomes "11 22334455",
				// then "11 22 334455", and so on to "11 22 33 44 55"; the loop stops when i
				// reaches 14, the new length.
				int i = 2;
				while (i < sb.length()) {
					sb.insert(i, " ");
					i += 3;
				}

				previousWinnerView.setText(sb.toString());

				if (!interstitialAd.isLoaded()) {
					// When no ad is ready, an interstitial load starts on about half of the data
					// loads.
					if (new Random().nextBoolean()) interstitialAd.loadAd(new AdRequest.Builder().build());
				}

			}

			@Override
			public void onError(String errorMsg) {
				//Failed to load tickets data
				Intent intent = new Intent(Lotto.this, Popup.class);
				intent.putExtra("title", "Oops!");
				intent.putExtra("info", errorMsg);
				startActivity(intent);
			}
		};

		// The token and endpoint path come from RequestHelper.strings entries. A missing token is
		// sent as an empty string.
		String token = prefs.getString(RequestHelper.strings[2], "");
		String url = siteUrl + RequestHelper.strings[6];
		TokenRequest mReq = new TokenRequest(
				url,
				new JsonResponseHandler(this, siteUrl, prefs, dataResultCallback),
				new StartActivityAction(this, Locked.class),
				token
		);

		RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
		queue.add(mReq);


		findViewById(R.id.lotto_confirm).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				StringBuilder builder = new StringBuilder();
				for (TextView num : numberViews) {
					builder.append(num.getText());
				}

				// With no tickets left, the pin-value request is sent instead of the ticket, and
				// LottoPinPrompt handles its response.
				if (ticketsAvailable < 1) {
					final String pinsUrl = AppConfig.apiUrl + "getRCPinsValue.php?userID=" + UserStore.getUserId(Lotto.this);
					StringRequest pinRequest = new StringRequest(Request.Method.GET, pinsUrl, new LottoPinPrompt(Lotto.this), new LottoErrorListener(Lotto.this));
					RequestQueue rq = Volley.newRequestQueue(Lotto.this);
					rq.add(pinRequest);
				} else {
					// Five two-digit numbers make exactly 10 characters, so any empty slot fails
					// this check.
					if (builder.length() == 10) {
						RequestHelper.enqueueRequest(Lotto.this, AppConfig.siteUrl, builder.toString(), prefs, Locked.class, new DataResultCallback() {
							@Override
							public void onItemsLoaded(int requestType, String itemsInfo, int msgInfo, ArrayList<Integer> extraVal) {
								Intent intent = new Intent(Lotto.this, Popup.class);
								intent.putExtra("title", "Success");
								intent.putExtra("info", itemsInfo);
								startActivity(intent);
								// The local copies are adjusted instead of being fetched again:
								// one ticket fewer, and the cost is taken off the balance.
								ticketsAvailable--;
								balance = balance - ticketCost;
								updateAvailableTicketsView();
								updateBalanceView(Lotto.this);
								resetNumbers(Lotto.this);
								// Tells the calling activity that the balance changed.
								setResult(8);
							}

							@Override
							public void onError(String errorMsg) {
								//Failed to submit ticket data
								Intent intent = new Intent(Lotto.this, Popup.class);
								intent.putExtra("title", "Oops!");
								intent.putExtra("info", errorMsg);
								startActivity(intent);
							}
						});

					} else {
						Intent intent = new Intent(Lotto.this, Popup.class);
						intent.putExtra("title", "Oops!");
						intent.putExtra("info", "Enter a complete 5 sets of numbers then click confirm button");
						startActivity(intent);
					}
				}

			}
		});

		findViewById(R.id.lotto_reset).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				resetNumbers(Lotto.this);
			}
		});

		findViewById(R.id.lotto_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// When the ad closes, the AdListener set below finishes the activity.
				if (interstitialAd.isLoaded()) interstitialAd.show();
				else finish();
			}
		});

		findViewById(R.id.lotto_earn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(Lotto.this, OfferTabs.class));
			}
		});

		findViewById(R.id.lotto_your_tickets).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(Lotto.this, LottoHist.class), 133);
			}
		});

		findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(Lotto.this, RolloCoins.class), 121);
			}
		});

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				finish();
			}
		});

	}

	public final void updateAvailableTicketsView() {
		availableTicketsView.setText("Available tickets: " + ticketsAvailable);
	}

	public static void updateBalanceView(Lotto lotto) {
		lotto.balanceView.setText(String.valueOf(lotto.balance));
	}

	/**
	 * Clears the slots and the counter, so the next tap fills slot one again.
	 */
	public static void resetNumbers(Lotto lotto) {
		lotto.selectedCount = 0;
		for (TextView text : lotto.numberViews) {
			text.setText("");
		}
	}

	@Override
	public void onBackPressed() {
		if (interstitialAd.isLoaded()) interstitialAd.show();
		else finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotto);

		previousWinnerView = findViewById(R.id.lotto_previous_winner);
		availableTicketsView = findViewById(R.id.lotto_available_tickets);
		balanceView = findViewById(R.id.lotto_balance);
		requireView = findViewById(R.id.lotto_require);

		previousWinnerView.setText("-- -- -- -- --");
		updateAvailableTicketsView();

		// Default result, replaced with 8 after a purchase or a balance update.
		setResult(9);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 133) {
			if (resultCode == 88) {
				// Result 88 from the ticket history carries the new balance as a string extra,
				// which is parsed to an int here.
				balance = Integer.parseInt(data.getStringExtra("balance"));
				balanceView.setText(String.valueOf(balance));
				setResult(8);
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}




}
