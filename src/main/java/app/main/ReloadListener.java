package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ReloadListener implements Response.ErrorListener {
    public final GridController listener;

    public ReloadListener(GridController listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.requestSummary();
    }
}
