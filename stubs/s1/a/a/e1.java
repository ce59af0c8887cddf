package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: its string check. */
public class e1 {

    public static boolean e(String value) {
        return value != null && !value.isEmpty();
    }
}
