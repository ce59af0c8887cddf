/*
 * Success listener for the pins-update GET that LottoTicketSubmitClick queues. Its handler takes
 * the reply string and leaves Lotto unchanged.
 */
package app.wheel;

import com.android.volley.Response;
import com.norbedex.melvolio.games.Lotto;

public class LottoPinsResponse implements Response.Listener<String> {
    public final Lotto lotto;

    public LottoPinsResponse(Lotto referent) {
        this.lotto = referent;
    }

    @Override
    public void onResponse(String response) {
    }
}
