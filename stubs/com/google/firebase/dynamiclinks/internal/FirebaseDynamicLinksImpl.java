package com.google.firebase.dynamiclinks.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/** Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl: its API (a), and no analytics connector (b). */
public class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {

    public final GoogleApi a = new GoogleApi();
    /** analytics connector: none here */
    public final Object b = null;
}
