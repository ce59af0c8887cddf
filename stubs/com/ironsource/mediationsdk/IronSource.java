package com.ironsource.mediationsdk;

import android.app.Activity;

import s1.l.c.k0;
import s1.l.c.q1.p;

/** Stand-in for the IronSource SDK: IronSource (the offerwall never initialises, as with an app key of no account). */
public class IronSource {

    public enum AD_UNIT { OFFERWALL }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setUserId(String userId) {
    }

    public static void setOfferwallListener(p listener) {
        k0.o().setListener(listener);
    }
}
