/*
 * Volley success listener for the Vungle ad-count request; the ad argument is ignored and the
 * response is cast without further use.
 */
package ads.mediation;

import com.android.volley.Response;

public class VungleStringCallback implements Response.Listener {

    public VungleStringCallback(VungleRewardedAd ad) {}

    // The response is not used
    @Override
    public void onResponse(Object o) {
        final String response = (String) o;
    }
}
