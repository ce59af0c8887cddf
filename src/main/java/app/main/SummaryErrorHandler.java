/*
 * On any request error, calls the controller's reviews request, so the next step in the sequence
 * still runs.
 */
package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SummaryErrorHandler implements Response.ErrorListener {
    public final GridController listener;

    public SummaryErrorHandler(GridController listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.requestReviews();
    }
}
