package com.facebook.login;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the Facebook SDK's LoginManager: the login settings and the failure log the app's inlined login uses. */
public class LoginManager {

    private static LoginManager instance;

    public LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    public DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    public String authType = "rerequest";

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission.startsWith("publish") || permission.startsWith("manage");
    }

    public void logCompleteLogin(Context context, LoginClient.Result.Code result, Map<String, String> resultExtras,
                                 Exception exception, boolean wasLoginActivityTried, LoginClient.Request request) {
        Log.w("LoginManager", "login " + result + (exception != null ? ": " + exception.getMessage() : ""));
    }
}
