package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RefreshCallback implements Response.ErrorListener {

    public final GridController owner;

    public RefreshCallback(GridController owner) { this.owner = owner; }

    @Override public void onErrorResponse(VolleyError error) { owner.requestComments(); }

}
