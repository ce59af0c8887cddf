package s1.a.a;

import android.os.Bundle;

/** Stand-in for the AdColony SDK, under its obfuscated name: its request-blocking check (nothing is blocked). */
public class l0 {

    public static boolean a(int type, Bundle info) {
        return false;
    }
}
