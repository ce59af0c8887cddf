package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import com.facebook.internal.CallbackManagerImpl;

/** Stand-in for the Facebook SDK's LoginClient: the login request, its request code and the result codes. */
public class LoginClient {

    public static int getLoginRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    public static class Request implements Parcelable {
        public LoginBehavior loginBehavior;
        public Set<String> permissions;
        public DefaultAudience defaultAudience;
        public String authType;
        public String applicationId;
        public String authId;
        public boolean isRerequest;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience defaultAudience,
                       String authType, String applicationId, String authId) {
            this.loginBehavior = loginBehavior;
            this.permissions = permissions;
            this.defaultAudience = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginBehavior.name());
            dest.writeStringList(new ArrayList<>(permissions));
            dest.writeString(defaultAudience.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(authId);
            dest.writeInt(isRerequest ? 1 : 0);
        }

        public static final Creator<Request> CREATOR = new Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                LoginBehavior behavior = LoginBehavior.valueOf(in.readString());
                ArrayList<String> permissions = in.createStringArrayList();
                Request request = new Request(behavior, new HashSet<>(permissions), DefaultAudience.valueOf(in.readString()),
                        in.readString(), in.readString(), in.readString());
                request.isRerequest = in.readInt() == 1;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };
    }

    public static class Result {
        public enum Code {
            ERROR
        }
    }
}
