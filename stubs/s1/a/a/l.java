package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: AdColonyInterstitialListener. */
public abstract class l {

    /** onRequestFilled */
    public abstract void a(k ad);

    /** onRequestNotFilled */
    public void a(m zone) {
    }
}
