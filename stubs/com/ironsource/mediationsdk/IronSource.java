package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.OfferwallListener;

/** Stand-in for the IronSource SDK: IronSource (the offerwall never initialises, as with an app key of no account). */
public class IronSource {

    public enum AD_UNIT { OFFERWALL }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setUserId(String userId) {
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        IronSourceObject.getInstance().setListener(listener);
    }
}
