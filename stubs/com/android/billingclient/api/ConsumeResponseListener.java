package com.android.billingclient.api;

/** Stand-in for Google Play Billing: ConsumeResponseListener. */
public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
