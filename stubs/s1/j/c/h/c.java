package s1.j.c.h;

import android.net.Uri;

/** Stand-in for Firebase Dynamic Links' ShortDynamicLink (obfuscated c). */
public class c {

    private final Uri shortLink;

    public c(Uri shortLink) {
        this.shortLink = shortLink;
    }

    /** getShortLink() */
    public Uri c() {
        return shortLink;
    }
}
