package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CloseListener implements Response.ErrorListener {
    public final GridController listener;

    public CloseListener(GridController listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.requestReviews();
    }
}
