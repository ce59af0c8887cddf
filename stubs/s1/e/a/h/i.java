package s1.e.a.h;

/** Stand-in for the Chartboost SDK, under its obfuscated name: its server configuration (rewarded video enabled). */
public class i {

    public boolean u = true;
    public boolean x = true;
    public boolean e;
    public boolean h;
}
