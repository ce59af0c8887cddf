package s1.j.c.h.d;

import com.google.android.gms.common.api.GoogleApi;

/** Stand-in for Firebase Dynamic Links' implementation (obfuscated e): its API, and no analytics connector. */
public class e extends s1.j.c.h.a {

    public final GoogleApi a = new GoogleApi();
    /** analytics connector: none here */
    public final Object b = null;
}
