/*
 * Shows the signed-in user's profile and lets them change avatar URL, display name or password
 * through a small dialog. onCreate binds the views and preferences, and onAttachedToWindow fills
 * them via AuthHelper.loadProfile and wires the edit buttons. Each button opens showInputDialog
 * with a type code (0 avatar, 1 name, 2 password), whose Submit button gets a ProfileSaveListener
 * for that type. The dialog's EditTexts are kept in the activity's inputField and confirmField, so
 * code holding the activity can read them. submitChange forwards a type and value to
 * AuthHelper.updateProfile.
 */
package com.norbedex.melvolio;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbedex.melvolio.helper.Popup;

import app.main.AuthHelper;

import android.app.AlertDialog;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.CancelClickListener;
import app.melvolio.ui.ProfileSaveListener;
import app.melvolio.ui.base.ClickableView;

public class Profile extends ClickableView {

    public TextView idView, nameView, emailView;
    public ImageView avatarView;
    public SharedPreferences preferences;
    /**
     * Replaced by each new dialog; confirmField is created only for type 2, otherwise it keeps any
     * earlier value or stays null.
     */
    public EditText inputField, confirmField;

    /**
     * Builds a vertical dialog holding one text field, or two password fields for type 2, each
     * with 30-pixel side margins.
     */
    public static void showInputDialog(final Profile activity, String title, final int type) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        dialogBuilder.setTitle(title);
        activity.inputField = new EditText(activity);
        activity.inputField.setBackgroundColor(Color.argb(30, 0, 0, 0));
        LinearLayout wrapper = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 10, 30, 0);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        activity.inputField.setPadding(20, 15, 20, 15);
        // Type 2 collects a password and its confirmation in masked fields; every other type gets
        // one plain text field.
        if (type == 2) {
            activity.inputField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            wrapper.addView(activity.inputField, params);
            activity.confirmField = new EditText(activity);
            activity.confirmField.setPadding(20, 15, 20, 15);
            activity.confirmField.setBackgroundColor(Color.argb(30, 0, 0, 0));
            activity.confirmField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            wrapper.addView(activity.confirmField, params);
        } else {
            activity.inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            wrapper.addView(activity.inputField, params);
        }
        dialogBuilder.setView(wrapper);
        dialogBuilder.setPositiveButton("Submit", new ProfileSaveListener(activity, type));
        dialogBuilder.setNegativeButton("Cancel", new CancelClickListener(activity));
        dialogBuilder.create().show();
    }

    /**
     * Type 0 passes the avatar view with no name view and no Splash class; any other type passes
     * the name view and Splash.class, e.g. type 1 gives null, nameView, Splash.class.
     */
    public static void submitChange(Profile activity, int type, String value) {
        AuthHelper.updateProfile(activity, AppConfig.siteUrl, activity.preferences, type, value, type == 0 ? activity.avatarView : null, type == 0 ? null : activity.nameView, Popup.class, type == 0 ? null : Splash.class);
    }

    /**
     * Runs after onCreate has bound the views, so loadProfile receives them non-null.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AuthHelper.loadProfile(this, AppConfig.siteUrl, preferences, idView, nameView, emailView, avatarView, Popup.class);
        // Tapping the outer holder closes the profile screen.
        findViewById(R.id.profile_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.profile_avatar_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Profile.showInputDialog(Profile.this, "Enter avatar URL:", 0);
            }
        });
        findViewById(R.id.profile_password_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Profile.showInputDialog(Profile.this, "Change password:", 2);
            }
        });
        findViewById(R.id.profile_name_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Profile.showInputDialog(Profile.this, "Enter a name:", 1);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        idView = findViewById(R.id.profile_id);
        nameView = findViewById(R.id.profile_name);
        emailView = findViewById(R.id.profile_email);
        avatarView = findViewById(R.id.profile_avatar);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }
}
