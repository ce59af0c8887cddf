/*
 * Displays a dismissible message whose optional "title" and required "info" extras are rendered as
 * HTML, then closes on a touch once two seconds have passed. Any exception while building the
 * screen, such as missing extras, finishes the activity at once.
 */
package com.norbedex.melvolio.helper;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norbedex.melvolio.R;

public class Popup extends app.melvolio.ui.base.BaseActivity {

    public long startTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Result code 9 is set first, so a caller that used startActivityForResult receives 9
        // however this popup closes.
        this.setResult(9);
        startTime = System.currentTimeMillis();
        try {
            String title = null;
            Bundle bundle = getIntent().getExtras();
            // With no extras, bundle is null and this throws, which the catch turns into finish().
            title = bundle.getString("title");
            setContentView(R.layout.popup);
            if (title != null) {
                TextView titleView = findViewById(R.id.popup_title);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    titleView.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    titleView.setText(Html.fromHtml(title));
                }
            }

            TextView details = findViewById(R.id.popup_details);
            final String info = bundle.getString("info");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                details.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY));
            } else {
                details.setText(Html.fromHtml(info));
            }

            View v = (View) findViewById(R.id.popop_layout);
            v.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent ev) {
                    // Touches within the first 2000 ms after onCreate are ignored; returning false
                    // lets the view handle the event as usual.
                    if (startTime + 2000 < System.currentTimeMillis()) {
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
