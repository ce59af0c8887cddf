package s1.a.a;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitialListener;

/** Stand-in for the AdColony SDK, under its obfuscated name: the interstitial request task (never filled). */
public class b implements Runnable {

    private final AdColonyInterstitialListener listener;
    private final String zoneId;

    public b(AdColonyInterstitialListener listener, String zoneId, AdColonyAdOptions options) {
        this.listener = listener;
        this.zoneId = zoneId;
    }

    @Override
    public void run() {
        AdColony.a(listener, zoneId);
    }
}
