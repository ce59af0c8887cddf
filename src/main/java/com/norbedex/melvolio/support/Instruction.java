/*
 * Shows one help image chosen by the intent's "type" extra and closes when tapped. The choice
 * happens in onAttachedToWindow, after onCreate has found the image view; without a usable type
 * the activity finishes at once.
 */
package com.norbedex.melvolio.support;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.melvolio.ui.base.BaseActivity;

import com.norbedex.melvolio.R;

import com.squareup.picasso.Picasso;

public class Instruction extends BaseActivity{
    public ImageView textImage;

    @Override
    public void onCreate(Bundle savesInstanceState){
        super.onCreate(savesInstanceState);
        setContentView(R.layout.instruction);
        textImage = (ImageView) findViewById(R.id.instruction_text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A missing intent or a null or empty type ends the activity before any image loads or any
        // listener is set.
        if(getIntent() == null){
            finish();
            return;
        } else {
            String type = getIntent().getStringExtra("type");
            if(type == null || type.isEmpty()){
                finish();
                return;
            } else {
                switch (type) {
                    case "scratcher":
                        Picasso.with(this).load(R.drawable.instruction_scratcher).into(textImage, null);
                        break;
                    case "wheel":
                        Picasso.with(this).load(R.drawable.instruction_wheel).into(textImage, null);
                        break;
                    case "offer":
                        Picasso.with(this).load(R.drawable.instruction_offer).into(textImage, null);
                        break;
                    // Any other type leaves the image empty, yet the screen stays open and can
                    // still be closed by a tap.
                    default:
                        break;
                }

                // Tapping the holder view finishes the activity.
                findViewById(R.id.instruction_holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }
}
