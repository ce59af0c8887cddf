/*
 * Account creation screen that checks name, email and password locally, then sends them to
 * AuthHelper.register with the confirmation, country code, referrer, an optional device id and a
 * "data" value derived from preferences. The back and cancel buttons both return to Login, while
 * the system back action opens AppConfig.startClass.
 */
package com.norbedex.melvolio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.norbedex.melvolio.helper.Popup;

import java.util.HashMap;

import app.main.AuthHelper;

import s1.c.a.e.h0.d;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;

public class Register extends ClickableView {

    public EditText emailField, nameField, passwordField, confirmField;
    public ImageView submitButton;
    public SharedPreferences preferences;

    /**
     * Goes to the configured start activity rather than to Login, unlike the two on-screen
     * buttons.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AppConfig.startClass));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        nameField = findViewById(R.id.reg_name);
        emailField = findViewById(R.id.reg_email);
        passwordField = findViewById(R.id.reg_pass1);
        confirmField = findViewById(R.id.reg_pass2);
        submitButton = findViewById(R.id.reg_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // All three fields are checked before deciding, so every error shows at once; a
                // name must be 3 to 15 characters, e.g. "Al" fails and "Alice" passes.
                boolean valid = true;
                String name = nameField.getText().toString(), email = emailField.getText().toString(), password = passwordField.getText().toString();
                int nameLen = name.length();
                if (name.isEmpty() || nameLen < 3 || nameLen > 15) {
                    nameField.setError(getString(R.string.namelimit));
                    valid = false;
                } else {
                    nameField.setError(null);
                }
                if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailField.setError(getString(R.string.enteremail));
                    valid = false;
                } else {
                    emailField.setError(null);
                }
                if (password.isEmpty() || password.length() < 6 || password.length() > 20) {
                    passwordField.setError(getString(R.string.passlimit));
                    valid = false;
                } else {
                    passwordField.setError(null);
                }
                // On failure a long toast is shown and the button is made visible again, so the
                // user can resubmit after editing.
                if (!valid) {
                    Toast.makeText(getBaseContext(), getString(R.string.regfail), Toast.LENGTH_LONG).show();
                    submitButton.setVisibility(View.VISIBLE);
                    return;
                }
                submitButton.setVisibility(View.GONE);
                // A new dialog is made on each valid submit and handed to AuthHelper.register
                // together with the hidden button.
                ProgressDialog progressDialog = new ProgressDialog(Register.this);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.creatingacc));
                progressDialog.show();
                String _name = nameField.getText().toString(), _email = emailField.getText().toString();
                String _password = passwordField.getText().toString(), _confirm = confirmField.getText().toString();
                // Same preference keys as Login; "did" is added only when present, while "cc" is
                // put even when it is null.
                String did = preferences.getString("dtkID", null);
                String cc = preferences.getString("cc", null);
                HashMap<String, String> queryMap = new HashMap<String, String>();
                queryMap.put("name", _name);
                queryMap.put("email", _email);
                queryMap.put("password", _password);
                queryMap.put("password_confirmation", _confirm);
                queryMap.put("cc", cc);
                queryMap.put("ref", preferences.getString("rfb", "none"));
                // "data" holds the string form of what d.a returns for the preferences.
                queryMap.put("data", d.a(preferences).toString());
                if (did != null) queryMap.put("did", did);
                AuthHelper.register(AppConfig.siteUrl, Register.this, queryMap, progressDialog, submitButton, Home.class, Popup.class, getString(R.string.regfail));
            }
        });
        // The back and cancel buttons behave the same, opening Login and closing this screen.
        findViewById(R.id.reg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Register.this, Login.class));
                finish();
            }
        });
        findViewById(R.id.reg_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Register.this, Login.class));
                finish();
            }
        });
    }
}
