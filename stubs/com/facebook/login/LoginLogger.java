package com.facebook.login;

import android.os.Bundle;

import com.facebook.appevents.InternalAppEventsLogger;

/** Stand-in for the Facebook SDK's LoginLogger: builds the login event bundle; no Facebook app is installed, so no version is known. */
public class LoginLogger {

    public String facebookVersion;
    public InternalAppEventsLogger a = new InternalAppEventsLogger();

    public static Bundle newAuthorizationLoggingBundle(String authLoggerId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authLoggerId);
        return bundle;
    }
}
