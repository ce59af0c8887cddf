package app.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Login, Google sign-in, registration and the profile, against the app's server. A successful
 * login stores the token under "cred" and the user id under "uid" in the default preferences.
 */
public class AuthHelper {

    public static final String LOGIN = "/app/login";
    public static final String GOOGLE = "/app/google";
    public static final String REGISTER = "/app/register";
    public static final String PROFILE = "/app/profile";
    public static final String PROFILE_UPDATE = "/app/profile/update";

    public static final String FIELD_TOKEN = "token";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_ID_TOKEN = "id_token";
    public static final String FIELD_REF = "ref";
    public static final String FIELD_DID = "did";
    public static final String FIELD_CC = "cc";
    public static final String FIELD_VALUE = "value";

    /** Stores the token and user id of a successful reply, then opens home in place of the activity. */
    public static void storeLogin(Activity activity, JSONObject json, ProgressDialog dialog, Class home) throws JSONException {
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putString(RequestHelper2.TOKEN_KEY, json.getString(FIELD_TOKEN))
                .putString(FIELD_UID, json.getString(FIELD_UID)).commit();
        dialog.dismiss();
        activity.startActivity(new Intent(activity, home));
        activity.finish();
    }

    /** Email login; a refused login shows the button again and offers the forget screen. */
    public static void login(String siteUrl, final Activity activity, HashMap<String, String> params, final ProgressDialog dialog,
                             final Class home, final ImageView loginButton, final Class forget) {
        RequestHelper2.send(activity, Request.Method.POST, siteUrl + LOGIN, null, params, response -> {
            try {
                JSONObject json = new JSONObject(response);
                if (!json.has(RequestHelper2.FIELD_ERROR)) {
                    storeLogin(activity, json, dialog, home);
                    return;
                }
            } catch (JSONException e) {
                // treated as refused below
            }
            dialog.dismiss();
            loginButton.setVisibility(View.VISIBLE);
            activity.startActivity(new Intent(activity, forget));
        }, error -> {
            dialog.dismiss();
            loginButton.setVisibility(View.VISIBLE);
        });
    }

    /** Google sign-in with the account's id token; failure shows errorText with the reason in the popup. */
    public static void signIn(String siteUrl, final Activity activity, String idToken, String referrer, final ProgressDialog dialog,
                              final Class home, final ImageView loginButton, String deviceId, String countryCode,
                              final Class popup, final String errorText) {
        HashMap<String, String> params = new HashMap<>();
        params.put(FIELD_ID_TOKEN, idToken);
        params.put(FIELD_REF, referrer);
        params.put(FIELD_DID, deviceId);
        params.put(FIELD_CC, countryCode);
        RequestHelper2.send(activity, Request.Method.POST, siteUrl + GOOGLE, null, params,
                response -> handleLogin(activity, response, dialog, home, loginButton, popup, errorText),
                error -> fail(activity, dialog, loginButton, popup, errorText, String.valueOf(error.getMessage())));
    }

    /** Creates the account and logs it in; failure shows errorText with the reason in the popup. */
    public static void register(String siteUrl, final Activity activity, HashMap<String, String> params, final ProgressDialog dialog,
                                final ImageView submitButton, final Class home, final Class popup, final String errorText) {
        RequestHelper2.send(activity, Request.Method.POST, siteUrl + REGISTER, null, params,
                response -> handleLogin(activity, response, dialog, home, submitButton, popup, errorText),
                error -> fail(activity, dialog, submitButton, popup, errorText, String.valueOf(error.getMessage())));
    }

    public static void handleLogin(Activity activity, String response, ProgressDialog dialog, Class home, ImageView button,
                                   Class popup, String errorText) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has(RequestHelper2.FIELD_ERROR)) {
                fail(activity, dialog, button, popup, errorText, json.getString(RequestHelper2.FIELD_ERROR));
            } else {
                storeLogin(activity, json, dialog, home);
            }
        } catch (JSONException e) {
            fail(activity, dialog, button, popup, errorText, e.getMessage());
        }
    }

    public static void fail(Activity activity, ProgressDialog dialog, ImageView button, Class popup, String errorText, String reason) {
        dialog.dismiss();
        button.setVisibility(View.VISIBLE);
        RequestHelper2.showPopup(activity, popup, errorText, reason);
    }

    /**
     * Changes the avatar (type 0), name (1) or password (2). The new avatar and name are stored under
     * "avt" and "nme" for Home; next, when given, is opened in place of the activity.
     */
    public static void updateProfile(final Activity activity, String siteUrl, final SharedPreferences prefs, final int type,
                                     final String value, final ImageView avatar, final TextView name, final Class popup,
                                     final Class next) {
        HashMap<String, String> params = new HashMap<>();
        params.put(RequestHelper2.FIELD_TYPE, String.valueOf(type));
        params.put(FIELD_VALUE, value);
        RequestHelper2.send(activity, Request.Method.POST, siteUrl + PROFILE_UPDATE, prefs.getString(RequestHelper2.TOKEN_KEY, null),
                params, response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.has(RequestHelper2.FIELD_ERROR)) {
                            RequestHelper2.showPopup(activity, popup, "Oops!", json.getString(RequestHelper2.FIELD_ERROR));
                            return;
                        }
                    } catch (JSONException e) {
                        RequestHelper2.showPopup(activity, popup, "Oops!", e.getMessage());
                        return;
                    }
                    if (type == 0) {
                        prefs.edit().putString("avt", value).apply();
                        Picasso.with(activity).load(value).into(avatar, null);
                    } else if (type == 1) {
                        prefs.edit().putString("nme", value).apply();
                        name.setText(value);
                    }
                    if (next != null) {
                        activity.startActivity(new Intent(activity, next));
                        activity.finish();
                    }
                }, error -> RequestHelper2.showPopup(activity, popup, "Oops!", String.valueOf(error.getMessage())));
    }

    /** Fills the profile views: user id, name, email and avatar. */
    public static void loadProfile(final Activity activity, String siteUrl, SharedPreferences prefs, final TextView id,
                                   final TextView name, final TextView email, final ImageView avatar, final Class popup) {
        RequestHelper2.send(activity, Request.Method.GET, siteUrl + PROFILE, prefs.getString(RequestHelper2.TOKEN_KEY, null), null,
                response -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        if (json.has(RequestHelper2.FIELD_ERROR)) {
                            RequestHelper2.showPopup(activity, popup, "Oops!", json.getString(RequestHelper2.FIELD_ERROR));
                            return;
                        }
                        id.setText(json.getString(FIELD_UID));
                        name.setText(json.getString(RequestHelper2.FIELD_NAME));
                        email.setText(json.getString(FIELD_EMAIL));
                        String url = json.getString(RequestHelper2.FIELD_AVATAR);
                        if (!url.isEmpty()) Picasso.with(activity).load(url).into(avatar, null);
                    } catch (JSONException e) {
                        RequestHelper2.showPopup(activity, popup, "Oops!", e.getMessage());
                    }
                }, error -> RequestHelper2.showPopup(activity, popup, "Oops!", String.valueOf(error.getMessage())));
    }
}
