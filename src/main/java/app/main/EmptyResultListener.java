/*
 * Error listener that ignores every Volley error, for requests whose failure needs no reaction.
 */
package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyResultListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // Do nothing.
    }
}
