package s1.l.c.o1;

/** Stand-in for the IronSource SDK, under its obfuscated name: IronSourceError (a_4 is the message). */
public class b {

    public final String a_4;

    public b(String message) {
        this.a_4 = message;
    }
}
