package com.facebook.login;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** Stand-in for the Facebook SDK's static login callback (obfuscated m): takes a login result that has no app callback. */
public class m implements CallbackManagerImpl.Callback {

    public m(LoginManager loginManager) {
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        return true;
    }
}
