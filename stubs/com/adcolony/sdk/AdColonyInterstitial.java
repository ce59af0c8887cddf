package com.adcolony.sdk;

/** Stand-in for the AdColony SDK's AdColonyInterstitial, a filled ad (zones never fill here). */
public class AdColonyInterstitial {

    /** There is no ad to show here. */
    public void show() {
    }
}
