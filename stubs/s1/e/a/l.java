package s1.e.a;

/** Stand-in for the Chartboost SDK, under its obfuscated name: its support check. */
public class l {

    /** Whether the device can run the SDK. */
    public static boolean b() {
        return true;
    }
}
