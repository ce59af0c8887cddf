package com.adcolony.sdk;

/** Stand-in for the AdColony SDK's AdColonyInterstitialListener. */
public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }
}
