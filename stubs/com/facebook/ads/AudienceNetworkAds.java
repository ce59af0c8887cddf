package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK: AudienceNetworkAds (initialises; ads never fill). */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
