package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/** Stand-in for the Facebook SDK's login result callback (obfuscated k): passes the login activity's result to the app's callback. */
public class k implements CallbackManagerImpl.Callback {

    private final FacebookCallback<LoginResult> callback;

    public k(LoginManager loginManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        // No Facebook account exists here, so no result is a success.
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Facebook login is not available"));
        }
        return true;
    }
}
