/*
 * Confirms a reward redemption. The reward title, id and type arrive as intent extras, and the
 * user types an account value. Submit sends that value with the id through RequestHelper2.redeem
 * while a progress dialog is shown.
 */
package com.norbedex.melvolio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import app.main.RequestHelper2;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;

public class WdConfirm extends ClickableView {
	
	public EditText inputField;	
	public int type;
	public String id, enteredText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rewards_confirm);
		
		TextView title = findViewById(R.id.rewards_confirm_title);
		inputField = findViewById(R.id.rewards_confirm_input);
		// If the extras bundle is absent, getExtras() returns null, and the resulting exception
		// finishes the activity. onCreate still goes on, so the listeners below are set anyway.
		try {

			Bundle bundle = getIntent().getExtras();
			String rewarditem = bundle.getString("title");
			id = bundle.getString("id");
			type = bundle.getInt("type");

			title.setText(rewarditem);

		} catch (Exception e) {
			finish();
		}
		
		findViewById(R.id.rewards_confirm_submit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				enteredText = inputField.getText().toString();
				// Empty input shows the enteremail toast and sends nothing.
				if (!enteredText.isEmpty()) {

					final ProgressDialog progressDialog = new ProgressDialog(WdConfirm.this, AlertDialog.THEME_HOLO_DARK);
	        		progressDialog.setIndeterminate(true);
	        		progressDialog.setMessage(getString(R.string.wait));
	        		progressDialog.show();

	        		String body = WdConfirm.this.id + "&acc=" + Uri.encode(WdConfirm.this.enteredText);
	        				
	        		RequestHelper2.redeem(AppConfig.siteUrl, WdConfirm.this, body, progressDialog, Locked.class, Popup.class, type);
					
				} else {
					Toast.makeText(WdConfirm.this, getString(R.string.enteremail), Toast.LENGTH_LONG).show();
				}
			}
		});
	
		findViewById(R.id.rewards_confirm_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
	}


}
