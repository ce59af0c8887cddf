/*
 * Walks a user through password recovery in three stages kept in one layout: a yes/no prompt, an
 * email input and a success area. Yes swaps the prompt for the input, and no or close ends the
 * activity. Retrieve checks the address, hides the input, shows a progress dialog and hands that
 * dialog and the success holder to ForgetRequest.send.
 */
package com.norbedex.melvolio;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norbedex.melvolio.helper.Popup;

import remote.main.api.ForgetRequest;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.BaseActivity;

public class Forget extends BaseActivity
{
    public LinearLayout successHolder;
    public ConstraintLayout promptHolder;
    public ConstraintLayout inputHolder;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.forget);
        this.promptHolder = (ConstraintLayout)this.findViewById(R.id.forget_prompt_holder);
        this.inputHolder = (ConstraintLayout)this.findViewById(R.id.forget_input_holder);
        this.successHolder = (LinearLayout)this.findViewById(R.id.forget_success_holder);
    }

    /**
     * Listeners are attached here instead of in onCreate. They rely on the holder fields found in
     * onCreate, which runs first.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.findViewById(R.id.forget_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                Forget.this.promptHolder.setVisibility(View.GONE);
                Forget.this.inputHolder.setVisibility(View.VISIBLE);
            }
        });
        this.findViewById(R.id.forget_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                Forget.this.finish();
            }
        });
        this.findViewById(R.id.forget_retrieve).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                final EditText editText = (EditText)Forget.this.findViewById(R.id.forget_email);
                final String email = editText.getText().toString();
                // On an invalid address the input stays visible and only a toast is shown, so the
                // user can correct it and retry.
                if (isValidEmail(email)) {
                    Forget.this.inputHolder.setVisibility(View.GONE);
                    final ProgressDialog progressDialog = new ProgressDialog(Forget.this);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage(Forget.this.getString(R.string.wait));
                    progressDialog.show();
                    ForgetRequest.send(Forget.this, AppConfig.siteUrl, email, progressDialog, Forget.this.successHolder, Popup.class);
                }
                else {
                    Toast.makeText(Forget.this, Forget.this.getString(R.string.enteremail), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.findViewById(R.id.forget_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                Forget.this.finish();
            }
        });
    }

    public static boolean isValidEmail(final String s) {
        return !TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }
}
