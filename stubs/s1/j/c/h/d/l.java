package s1.j.c.h.d;

import android.net.Uri;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import s1.j.b.b.j.c0;
import s1.j.c.h.b;

/** Stand-in for Firebase Dynamic Links' GetDynamicLinkImpl (obfuscated l): reads a long link's deep link; short links cannot be looked up here. */
public class l extends TaskApiCall<b> {

    private final String dynamicLink;

    public l(Object analytics, String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    @Override
    public void doExecute(c0<b> task) {
        String deepLink = dynamicLink == null ? null : Uri.parse(dynamicLink).getQueryParameter("link");
        task.b(deepLink == null ? null : new b(new DynamicLinkData(deepLink)));
    }
}
