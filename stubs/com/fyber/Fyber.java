package com.fyber;

import android.app.Activity;

/** Stand-in for the Fyber SDK: Fyber (starts; its offer wall needs an account, so requests fail). */
public class Fyber {

    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withSecurityToken(String securityToken) {
        return this;
    }

    public Fyber withUserId(String userId) {
        return this;
    }

    public void start() {
    }
}
