package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

import com.facebook.internal.CallbackManagerImpl;

/** Stand-in for the Facebook SDK's LoginClient: the login request, its request code and the result codes. */
public class LoginClient {

    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    /** Carried in the login intent; FacebookActivity never reads it, so it writes nothing to a parcel. */
    public static class Request implements Parcelable {
        public LoginBehavior loginBehavior;
        public Set<String> permissions;
        public DefaultAudience defaultAudience;
        public String authId;
        public boolean isRerequest;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience,
                       String authType, String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions;
            this.defaultAudience = defaultAudience;
            this.authId = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    public static class Result {
        public enum Code {
            ERROR
        }
    }
}
