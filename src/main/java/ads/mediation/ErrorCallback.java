/*
 * Volley error listener that reads the error message and takes no further action, so a failed
 * request causes no UI change.
 */
package ads.mediation;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallback implements Response.ErrorListener{

    @Override
    public void onErrorResponse(VolleyError error) {
        final String errorMessage = error.getMessage();
    }
}
