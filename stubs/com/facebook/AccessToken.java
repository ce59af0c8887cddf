package com.facebook;

/** Stand-in for the Facebook SDK's AccessToken: no Facebook account is ever logged in here. */
public class AccessToken {

    public static boolean isCurrentAccessTokenActive() {
        return false;
    }
}
