/*
 * Shows a reward amount from the "info" extra over a background image loaded with Picasso, and
 * closes on a touch once one second has passed. Any exception during setup, such as missing
 * extras, finishes it immediately.
 */
package com.norbedex.melvolio.helper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbedex.melvolio.R;

import com.squareup.picasso.Picasso;

public class PopupRwd extends app.melvolio.ui.base.BaseActivity {

    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        try {
            Bundle bundle = getIntent().getExtras();
            setContentView(R.layout.popup_rewards);

            final TextView amount = findViewById(R.id.popup_rewards_amount);
            final ImageView bg = findViewById(R.id.popup_rewards_bg);
            // The background loads asynchronously with no callback, so the amount text can appear
            // before the image does.
            Picasso.with(this).load(R.drawable.popup_reward_bg).into(bg, null);
            amount.setText(bundle.getString("info"));
            View v = (View) findViewById(R.id.popup_rewards_holder);

            v.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent ev) {
                    // Touches in the first 1000 ms are ignored.
                    if (startTime + 1000 < System.currentTimeMillis()) {
                        finish();
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            finish();
        }
    }
}
