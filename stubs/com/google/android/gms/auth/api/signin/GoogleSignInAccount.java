package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/** Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in account, carried only by a sign-in result intent. */
public class GoogleSignInAccount implements Serializable {

    /** idToken */
    public String c;

    public GoogleSignInAccount(String idToken) {
        this.c = idToken;
    }
}
