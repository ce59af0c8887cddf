package com.google.android.gms.auth.api.signin.internal;

/** Stand-in for Google Sign-In's options extension: an extension of a given type. */
public class GoogleSignInOptionsExtensionParcelable {

    public int type;
}
