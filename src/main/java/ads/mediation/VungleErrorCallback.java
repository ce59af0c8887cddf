/*
 * Volley error listener for the Vungle ad-count request; the constructor ignores its ad argument,
 * and the error message is read without further use.
 */
package ads.mediation;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VungleErrorCallback implements Response.ErrorListener {

    public VungleErrorCallback(VungleRewardedAd ad) {}

    @Override
    public void onErrorResponse(VolleyError error) {
        final String errorMessage = error.getMessage();
    }
}
