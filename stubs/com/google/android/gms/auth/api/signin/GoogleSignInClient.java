package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Google Sign-In's GoogleSignInClient, on a device without Play services. */
public class GoogleSignInClient {

    private final Activity activity;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** The sign-in implementation: 3, none (no Play services here). */
    public int a() {
        return 3;
    }

    public Object getApiOptions() {
        return options;
    }
}
