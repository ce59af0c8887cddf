package s1.j.c.h;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

/** Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (obfuscated b). */
public class b {

    public final DynamicLinkData a;

    public b(DynamicLinkData data) {
        this.a = data;
    }
}
