package s1.l.c.p1;

/** Stand-in for the IronSource SDK, under its obfuscated name: OfferwallPlacement (b is the placement name). */
public class k {

    public String b;
}
