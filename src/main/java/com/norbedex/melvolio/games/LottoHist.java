/*
 * Shows a ticket history screen. Once the window is attached, it sends one token request, and when
 * the tickets handler reports back it fills a header with the newest tickets and a list with one
 * row per history entry. Layout views are looked up in onCreate, so the callback depends on
 * onCreate having run first. The activity result starts as 99 and becomes 88, with the balance as
 * an extra, only after a load succeeds. Tapping the holder or leaving the screen finishes it.
 */
package com.norbedex.melvolio.games;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.main.TicketsCallback;
import app.main.StartActivityAction;
import app.main.RequestHelper;
import app.main.TokenRequest;
import app.main.TicketsResponseHandler;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;

public class LottoHist extends BaseActivity {
	
	public TextView newTicketsText;
	public ListView listView;
	public ProgressBar progressBar;

	/**
	 * An entry's "c" value is used directly as the index here, so it must lie between 0 and 5.
	 */
	public int [] starDrawables = {
			R.drawable.star_0, R.drawable.star_1, R.drawable.star_2,
			R.drawable.star_3, R.drawable.star_4, R.drawable.star_5
	};

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String site = AppConfig.siteUrl;

		TicketsCallback callbackMarker = new TicketsCallback() {
			@Override
			public void onLoaded(ArrayList<String> tickets, ArrayList<Map<String, Object>> data) {
				progressBar.setVisibility(View.GONE);
				// Index 0 of tickets is the balance handed back to the caller. Index 1 is a
				// comma-separated list shown with wide separators, so "12,7" becomes "12   ||
				// 7".
				String newTickets = tickets.get(1).replace(",", "   ||   ");
				newTicketsText.setText(newTickets);

				ArrayList<Map<String, Object>> listItems = new ArrayList<>();
				String number; long num;

				for (int p=0; p<data.size(); p++) {
					Map<String, Object> details = data.get(p);
					Map<String, Object> listItem = new HashMap<>();
					number = String.valueOf(details.get("n"));
					try {
						num = Long.parseLong(number);
						// The pattern groups digits in pairs from the right, and the commas then
						// become spaces, so 12345678 shows as "12 34 56 78". A value that does not
						// parse as a long is shown as it came.
						number = new DecimalFormat("##,##,##,##,##").format(num).replaceAll(",", " ");
					} catch (Exception ignore) {}
					listItem.put("n", number);
					listItem.put("s", starDrawables[(Integer) details.get("c")]);
					// An isCash of 1 picks the coin icon; any other value picks the gem.
					listItem.put("t", ((Integer) details.get("isCash") == 1) ? R.drawable.coin : R.drawable.gem);
					listItem.put("a", String.valueOf(details.get("r")));
					listItems.add(listItem);
				}

				// Keys and view ids pair by position: n to the number, s to the star image, t to
				// the coin or gem icon, a to the amount.
				String[] from = new String[] {"n", "s", "t", "a"};
				int[] to = new int[] {R.id.item_lotto_hist_number, R.id.item_lotto_hist_star, R.id.item_lotto_hist_coin_points, R.id.item_lotto_hist_amount};
				SimpleAdapter adapter = new SimpleAdapter(
						LottoHist.this, listItems, R.layout.item_lotto_hist, from, to);
				listView.setAdapter(adapter);
				setResult(88);
				Intent intent = new Intent();
				intent.putExtra("balance", tickets.get(0));
				// This second call replaces the plain 88 result with one whose intent carries the
				// balance from tickets index 0.
				setResult(88, intent);
			}

			@Override
			public void onError(String errMsg) {
				Intent intent = new Intent(LottoHist.this, Popup.class);
				intent.putExtra("title", "Oops!");
				intent.putExtra("info", errMsg);
				startActivity(intent);
			}
		};

		// The token is stored under the key at strings index 2; if it is absent, an empty token is
		// sent.
		String token = preferences.getString(RequestHelper.strings[2], "");
		String url = site + RequestHelper.strings[9];
		// The response goes to the tickets handler; the StartActivityAction is given the Locked
		// screen.
		TokenRequest request = new TokenRequest(
				url, new TicketsResponseHandler(preferences, callbackMarker), new StartActivityAction(this, Locked.class), token);

		// A new request queue is created on each attach.
		Volley.newRequestQueue(getApplicationContext()).add(request);

		findViewById(R.id.lotto_history_holder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lotto_history);
		newTicketsText = findViewById(R.id.lotto_history_new_tickets);
		listView = findViewById(R.id.lotto_history_listView);
		progressBar = findViewById(R.id.lotto_history_progress);
		// This result stays in place if the screen closes before the history loads.
		setResult(99);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Any pause closes this screen, including one caused by the popup that onError starts.
		finish();
	}
}
