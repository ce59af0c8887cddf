/*
 * Sends any Volley failure back to the grid controller, which responds by issuing its comments
 * request again.
 */
package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BodyErrorHandler implements Response.ErrorListener {

    public final GridController owner;

    public BodyErrorHandler(GridController owner) { this.owner = owner; }

    @Override public void onErrorResponse(VolleyError error) { owner.requestComments(); }

}
