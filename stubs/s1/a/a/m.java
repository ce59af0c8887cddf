package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColonyZone. */
public class m {

    public m(String zoneId) {
    }
}
