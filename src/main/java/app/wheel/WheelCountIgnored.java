/*
 * Volley success listener bound to a Wheel screen. Its handler receives the reply string and does
 * nothing with it.
 */
package app.wheel;

import com.android.volley.Response;
import com.norbedex.melvolio.games.Wheel;

public class WheelCountIgnored implements Response.Listener<String> {
    public final Wheel wheel;

    public WheelCountIgnored(Wheel referent) {
        this.wheel = referent;
    }

    @Override
    public void onResponse(String response) {
    }
}
