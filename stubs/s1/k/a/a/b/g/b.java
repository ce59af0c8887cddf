package s1.k.a.a.b.g;

/** Stand-in for the IronSource SDK, under its obfuscated name: its error builder. */
public class b {

    public static s1.l.c.o1.b b(String message, String adUnit) {
        return new s1.l.c.o1.b(adUnit + ": " + message);
    }
}
