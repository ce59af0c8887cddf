/*
 * Error listener for the reward-update GET that TriplerSpinClick queues. It reads the failure's
 * message and makes no change to the Tripler screen.
 */
package app.wheel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbedex.melvolio.games.Tripler;

public class TriplerRewardError implements Response.ErrorListener {
    public final Tripler tripler;

    public TriplerRewardError(Tripler referent) {
        this.tripler = referent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
