/*
 * Success listener for the pins-update GET that TriplerSpinClick queues. Its handler receives the
 * reply string and leaves Tripler as it was.
 */
package app.wheel;

import com.android.volley.Response;
import com.norbedex.melvolio.games.Tripler;

public class TriplerPinsResponse implements Response.Listener<String> {
    public final Tripler tripler;

    public TriplerPinsResponse(Tripler referent) {
        this.tripler = referent;
    }

    @Override
    public void onResponse(String response) {
    }
}
