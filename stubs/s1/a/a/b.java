package s1.a.a;

/** Stand-in for the AdColony SDK, under its obfuscated name: the interstitial request task (never filled). */
public class b implements Runnable {

    private final l listener;
    private final String zoneId;

    public b(l listener, String zoneId, c options) {
        this.listener = listener;
        this.zoneId = zoneId;
    }

    @Override
    public void run() {
        a.a(listener, zoneId);
    }
}
