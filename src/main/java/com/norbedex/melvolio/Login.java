/*
 * Presents the sign-in screen and offers three ways in: email and password, Facebook login and
 * Google sign-in. Email and password are checked locally and passed to AuthHelper.login. The
 * Facebook and Google buttons each start an external sign-in activity for a result.
 * onActivityResult then sends request code 231 to Google handling, which passes the ID token to
 * AuthHelper.signIn, and sends other codes to the Facebook callbacks registered when that button
 * was pressed. Device id, country code and referrer are read from default shared preferences once
 * in onCreate and reused by both server calls.
 */
package com.norbedex.melvolio;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.Validate;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.k;
import com.facebook.login.m;
import com.norbedex.melvolio.helper.Popup;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.main.AuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

import s1.c.a.e.h0.d;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import app.melvolio.ui.AppConfig;
import app.melvolio.ui.base.ClickableView;
import s1.j.b.b.b.b.i.c.g;
import s1.j.b.b.j.c0;

public class Login extends ClickableView {

    /**
     * Read in onCreate from the preference keys "cc", "rfb" and "dtkID"; referrer falls back to
     * "none", while deviceId and countryCode stay null when their keys are absent.
     */
    public String countryCode, referrer, deviceId;
    public EditText emailField, passwordField;
    /**
     * One indeterminate dialog serves both the email flow and the Google flow, and is handed to
     * AuthHelper so the request code can work with it.
     */
    public ProgressDialog progressDialog;
    public SharedPreferences preferences;
    /**
     * Stays null until the Facebook button is first pressed, so onActivityResult skips Facebook
     * dispatch before then; each press replaces it with a new instance.
     */
    public CallbackManager callbackManager;
    public ImageView loginButton;

    @Override
    @SuppressLint("ApplySharedPref")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Only in debug mode: a pending "nologin" flag wipes the stored "cred", resets the flag
        // and shows a session-expired toast; otherwise a stored "cred" skips this screen and opens
        // Home.
        if (AppConfig.debugMode) {
            if (preferences.getBoolean("nologin", false)) {
                // commit() writes the credential removal synchronously before the flag reset,
                // which is applied asynchronously.
                preferences.edit().remove("cred").commit();
                preferences.edit().putBoolean("nologin", false).apply();
                Toast.makeText(this, getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
            } else if (preferences.getString("cred", null) != null) {
                startActivity(new Intent(this, Home.class));
                // finish() does not return, so the rest of onCreate still runs on this instance.
                finish();
            }
        }

        deviceId = preferences.getString("dtkID", null);
        countryCode = preferences.getString("cc", null);
        referrer = preferences.getString("rfb", "none");
        loginButton = findViewById(R.id.login_button);
        passwordField = findViewById(R.id.login_password);
        emailField = findViewById(R.id.login_email);

        // Built once here and shown for each email or Google attempt rather than recreated per
        // attempt.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.authing));
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable emailEditable = emailField.getText(), passwordEditable = passwordField.getText();
                // getText() is guarded against null so toString() below cannot throw.
                if (emailEditable == null || passwordEditable == null) return;
                String email = emailEditable.toString(), password = passwordEditable.toString();
                boolean valid = true;
                // Both fields are checked before returning, so a bad email and a bad password show
                // their errors together; a password must be 6 to 20 characters, e.g. 5 fails, 6
                // and 20 pass, 21 fails.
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
                if (!valid) return;
                // The button is hidden while the request runs and is passed to AuthHelper.login
                // along with the dialog.
                loginButton.setVisibility(View.GONE);
                progressDialog.show();
                HashMap<String, String> queryMap = new HashMap<String, String>();
                queryMap.put("email", email);
                queryMap.put("password", password);
                // "did" is sent only when a device id was stored; otherwise the key is left out.
                if (deviceId != null) queryMap.put("did", deviceId);
                AuthHelper.login(AppConfig.siteUrl, Login.this, queryMap, progressDialog, Home.class, loginButton, Forget.class);
                // The "oreload" flag is set as soon as the request is started, whatever its
                // outcome.
                preferences.edit().putBoolean("oreload", true).apply();
            }
        });
        findViewById(R.id.login_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs a read-permission Facebook login by building the login request directly,
                // starting FacebookActivity for a result, then registering a callback under the
                // Login request code.
                final LoginManager loginManager = LoginManager.getInstance();
                final Activity activity = Login.this;
                Collection<String> permissions = Arrays.asList("email", "public_profile");
                if (permissions != null) {
                    // Any publish or manage permission aborts with a FacebookException; "email"
                    // and "public_profile" pass this check.
                    for (String permission : permissions) {
                        if (LoginManager.isPublishPermission(permission)) {
                            String failureMessage = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization", permission);
                            throw new FacebookException(failureMessage);
                        }
                    }
                }
                // The request takes the manager's login behavior, audience and auth type, the SDK
                // application id, and a random UUID as its auth id; permissions are copied into an
                // unmodifiable set.
                LoginClient.Request request = new LoginClient.Request(loginManager.loginBehavior, Collections.unmodifiableSet(permissions != null ? new HashSet<String>(permissions) : new HashSet<String>()), loginManager.defaultAudience, loginManager.authType, FacebookSdk.getApplicationId(), UUID.randomUUID().toString());
                // Marked as a re-request when an access token is currently active.
                request.isRerequest = AccessToken.isCurrentAccessTokenActive();
                Validate.notNull(activity, "activity");
                // When d.d returns null, the start-event logging below is skipped and login
                // continues.
                LoginLogger loginLogger = d.d(activity);
                if (loginLogger != null) {
                    Bundle eventParameters = LoginLogger.newAuthorizationLoggingBundle(request.authId);
                    // A JSONException here is swallowed, so the bundle simply lacks "6_extras" and
                    // login still proceeds.
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.loginBehavior.toString());
                        extras.put("request_code", LoginClient.getLoginRequestCode());
                        extras.put("permissions", TextUtils.join(",", request.permissions));
                        extras.put("default_audience", request.defaultAudience.toString());
                        extras.put("isReauthorize", request.isRerequest);
                        if (loginLogger.facebookVersion != null) {
                            extras.put("facebookVersion", loginLogger.facebookVersion);
                        }
                        eventParameters.putString("6_extras", extras.toString());
                    } catch (JSONException e) {
                    }
                    InternalAppEventsLogger appEventsLogger = loginLogger.a;
                    // The start event is recorded only when automatic app-event logging is
                    // enabled.
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        appEventsLogger.a.a("fb_mobile_login_start", null, eventParameters);
                    }
                }
                // Registered as the static callback for the Login request code; onActivityResult
                // falls back to static callbacks when no instance callback matches.
                CallbackManagerImpl.registerStaticCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), new m(loginManager));
                Intent intent = new Intent();
                intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
                intent.setAction(request.loginBehavior.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", bundle);
                boolean started = false;
                // Starting is attempted only when the intent resolves, and
                // ActivityNotFoundException is caught, so both failure paths reach the block below
                // with started still false.
                if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, LoginClient.getLoginRequestCode());
                        started = true;
                    } catch (ActivityNotFoundException notFound) {
                    }
                }
                // The failed attempt is logged as an ERROR completion for this request and the
                // exception is then thrown out of the click handler.
                if (!started) {
                    FacebookException failure = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.logCompleteLogin(activity, LoginClient.Result.Code.ERROR, null, failure, false, request);
                    throw failure;
                }
                // The result is delivered only after this handler returns on the main thread, so
                // registering callbacks after startActivityForResult still precedes delivery.
                callbackManager = new CallbackManagerImpl();
                final LoginManager manager = LoginManager.getInstance();
                final CallbackManager callbackManager = Login.this.callbackManager;
                // Cancellation is only logged, and errors are shown as a long toast with the
                // exception text.
                FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                    }

                    @Override
                    public void onCancel() {
                        Log.v("LoginActivity", "cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Toast.makeText(Login.this, exception.toString(), Toast.LENGTH_LONG).show();
                    }
                };
                if (!(callbackManager instanceof CallbackManagerImpl)) {
                    throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                }
                CallbackManagerImpl facebookCallbackManager = (CallbackManagerImpl) callbackManager;
                int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
                k loginCallback = new k(manager, callback);
                Validate.notNull(loginCallback, "callback");
                // Stored under the same Login request code as the static callback;
                // onActivityResult looks here first.
                facebookCallbackManager.callbacks.put(requestCode, loginCallback);
            }
        });
        findViewById(R.id.login_g).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the default Google sign-in options field by field, then sets the server
                // client id from a string resource before building a client.
                GoogleSignInOptions defaults = GoogleSignInOptions.DEFAULT_SIGN_IN;
                Preconditions.checkNotNull(defaults);
                ArrayList scopeList = defaults.getScopes();
                Set scopes = new HashSet<>(scopeList);
                boolean serverAuthCodeRequested = defaults.isServerAuthCodeRequested();
                boolean forceCodeForRefreshToken = defaults.isForceCodeForRefreshToken();
                boolean idTokenRequested = defaults.isIdTokenRequested();
                String serverClientId = defaults.getServerClientId();
                Account account = defaults.getAccount();
                String hostedDomain = defaults.h;
                Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.a(defaults.getExtensions());
                String logSessionId = defaults.getLogSessionId();
                String clientId = getString(R.string.g_server_client_id);
                Preconditions.checkNotEmpty(clientId);
                // Throws IllegalArgumentException if the default options already carry a different
                // server client id; a null id is accepted.
                Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
                scopes.add(GoogleSignInOptions.l);
                if (scopes.contains(GoogleSignInOptions.o) && scopes.contains(GoogleSignInOptions.n)) {
                    scopes.remove(GoogleSignInOptions.n);
                }
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.m);
                }
                ArrayList list = new ArrayList<>(scopes);
                // Options version 3 is used, the fourth argument is passed as true, and the
                // resource client id takes the place of the default's server client id; the other
                // values are copied from the defaults.
                GoogleSignInOptions options = new GoogleSignInOptions(3, list, account, true, serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
                Preconditions.checkNotNull(options);
                GoogleSignInClient client = new GoogleSignInClient(Login.this, options);
                Context applicationContext = client.getApplicationContext();
                Intent intent;
                // client.a() minus one indexes the table a_4: case 1 takes the intent with the
                // APPAUTH_SIGN_IN action, case 2 uses it unchanged, and any other value gets the
                // NO_IMPL action.
                switch (s1.j.b.b.b.b.i.h.a_4[client.a() - 1]) {
                    case 1: {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                        g.a.d("getFallbackSignInIntent()");
                        intent = g.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        intent = g.a(applicationContext, (GoogleSignInOptions) client.getApiOptions());
                        break;
                    default: {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                        g.a.d("getNoImplementationSignInIntent()");
                        intent = g.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // Request code 231 must match the check at the top of onActivityResult, which
                // routes this result to Google handling.
                startActivityForResult(intent, 231);
            }
        });
        findViewById(R.id.login_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as onBackPressed: debug mode sends the task to the background,
                // otherwise Home is opened and this screen closed.
                if (AppConfig.debugMode) {
                    moveTaskToBack(true);
                } else {
                    startActivity(new Intent(Login.this, Home.class));
                    finish();
                }
            }
        });
        findViewById(R.id.login_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login.this, Register.class));
                finish();
            }
        });
    }

    /**
     * Handles results from both external sign-in flows; super is called for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 231) {
            try {
                progressDialog.show();
                // The result is wrapped in a Task: a successful status with a non-null account
                // gives a completed task, otherwise a task failed with an ApiException built from
                // the status.
                GoogleSignInResult result = g.a(intent);
                GoogleSignInAccount account = result.getSignInAccount();
                Task<GoogleSignInAccount> task;
                if (result.getStatus().isSuccess() && account != null) {
                    task = Tasks.forResult(account);
                } else {
                    ApiException exception = ApiExceptionUtil.fromStatus(result.getStatus());
                    c0<GoogleSignInAccount> source = new c0<>();
                    source.a(exception);
                    task = source;
                }
                // getResult(ApiException.class) rethrows that failure, which the catch turns into
                // a dismissed dialog and a toast with the status message.
                account = task.getResult(ApiException.class);
                if (account == null) return;
                // The Google ID token goes to the server together with referrer, device id and
                // country code, and the dialog and button are handed over for the request.
                AuthHelper.signIn(AppConfig.siteUrl, Login.this, account.getIdToken(), referrer, progressDialog, Home.class, loginButton, deviceId, countryCode, Popup.class, getString(R.string.login_error));
                preferences.edit().putBoolean("oreload", true).apply();
            } catch (ApiException e) {
                progressDialog.dismiss();
                Toast.makeText(this, getString(R.string.login_error) + ": " + e.getStatus().getStatusMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (intent != null && callbackManager != null) {
            CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).callbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, intent);
            } else {
                CallbackManagerImpl.Callback callback2 = CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
                if (callback2 != null) {
                    callback2.onActivityResult(resultCode, intent);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // In debug mode back leaves the task in the background instead of opening Home.
        if (AppConfig.debugMode) {
            moveTaskToBack(true);
        } else {
            startActivity(new Intent(this, Home.class));
            finish();
        }
    }
}
