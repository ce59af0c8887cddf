package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/** Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (a holds the link data). */
public class PendingDynamicLinkData {

    public final DynamicLinkData a;

    public PendingDynamicLinkData(DynamicLinkData data) {
        this.a = data;
    }
}
