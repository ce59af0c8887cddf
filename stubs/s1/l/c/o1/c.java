package s1.l.c.o1;

/** Stand-in for the IronSource SDK, under its obfuscated name: IronSourceLogger (a is IronSourceTag). */
public class c {

    public enum a { API }
}
