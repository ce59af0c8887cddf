/*
 * Volley success listener; the response is cast to String and not processed further.
 */
package ads.mediation;

import com.android.volley.Response;

public final class StringReceiver implements Response.Listener {

    // The response is not used
    @Override
    public void onResponse(Object o) {
        final String response = (String) o;
    }
}
