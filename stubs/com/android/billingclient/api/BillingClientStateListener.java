package com.android.billingclient.api;

/** Stand-in for Google Play Billing: BillingClientStateListener. */
public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);
}
