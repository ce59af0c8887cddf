package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/** Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account, carried only by a sign-in result intent. */
public class GoogleSignInAccount implements Serializable {

    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
