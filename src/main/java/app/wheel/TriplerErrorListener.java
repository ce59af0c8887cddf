/*
 * Volley error listener bound to a Tripler screen. When a request fails it reads the error's
 * message and changes nothing on screen.
 */
package app.wheel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbedex.melvolio.games.Tripler;

public class TriplerErrorListener implements Response.ErrorListener {
    public final Tripler tripler;

    public TriplerErrorListener(Tripler referent) {
        this.tripler = referent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
