package app.main;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The account request failed: hides the progress and opens the controller's locked screen with
 * reason "con".
 */
public class AccountErrorHandler implements Response.ErrorListener {
    public final GridController listener;

    public AccountErrorHandler(GridController listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.progressBar.setVisibility(View.GONE);
        listener.context.startActivity(new Intent(listener.context, listener.activityClass).putExtra("reason", "con"));
    }
}
