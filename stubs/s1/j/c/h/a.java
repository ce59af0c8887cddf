package s1.j.c.h;

import s1.j.c.h.d.e;

/** Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (obfuscated a). */
public abstract class a {

    private static a instance;

    /** getInstance() */
    public static synchronized a a() {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }
}
