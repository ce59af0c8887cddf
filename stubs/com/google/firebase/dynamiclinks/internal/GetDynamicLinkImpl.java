package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import s1.j.b.b.j.c0;

/** Stand-in for Firebase Dynamic Links' GetDynamicLinkImpl: reads a long link's deep link; short links cannot be looked up here. */
public class GetDynamicLinkImpl extends TaskApiCall<PendingDynamicLinkData> {

    private final String dynamicLink;

    public GetDynamicLinkImpl(Object analytics, String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    @Override
    public void doExecute(c0<PendingDynamicLinkData> task) {
        String deepLink = dynamicLink == null ? null : Uri.parse(dynamicLink).getQueryParameter("link");
        task.b(deepLink == null ? null : new PendingDynamicLinkData(new DynamicLinkData(deepLink)));
    }
}
