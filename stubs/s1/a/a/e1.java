package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: its string check. */
public class e1 {

    /** Whether the string is a usable value: not null and not empty. */
    public static boolean e(String value) {
        return value != null && !value.isEmpty();
    }
}
