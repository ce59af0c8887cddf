package com.android.billingclient.api;

/** Stand-in for Google Play Billing: SkuDetails (the store lists every product it is asked for, with no price). */
public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return "";
    }

    public String getDescription() {
        return "";
    }
}
