package s1.j.b.b.b.b.i;

/** Stand-in for Google Sign-In's switch map over sign-in implementations (obfuscated h): 1 fallback, 2 Play services, 3 none. */
public class h {

    public static final int[] a_4 = {1, 2, 3};
}
