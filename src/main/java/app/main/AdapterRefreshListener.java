/*
 * On a failed request, points the controller's adapter at its current items, redraws it, then
 * starts the links request so the sequence goes on.
 */
package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdapterRefreshListener implements Response.ErrorListener {
    public final GridController listener;

    public AdapterRefreshListener(GridController listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.adapter.items = listener.items;
        listener.adapter.notifyDataSetChanged();
        listener.requestLinks();
    }
}
