package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob, legacy API): AdListener. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
