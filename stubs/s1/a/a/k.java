package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColonyInterstitial, a filled ad (zones never fill here). */
public class k {

    /** show; there is no ad to show here. */
    public void a() {
    }
}
