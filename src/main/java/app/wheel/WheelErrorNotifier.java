/*
 * Volley error listener that holds a Wheel screen. On failure it reads the error's message and
 * leaves the screen unchanged.
 */
package app.wheel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbedex.melvolio.games.Wheel;

public class WheelErrorNotifier implements Response.ErrorListener {
    public final Wheel wheel;

    public WheelErrorNotifier(Wheel referent) {
        this.wheel = referent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
