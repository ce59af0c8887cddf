/*
 * Success listener for the ticket-update GET that LottoTicketSubmitClick queues. It receives the
 * reply string, and Lotto stays unchanged.
 */
package app.wheel;

import com.android.volley.Response;
import com.norbedex.melvolio.games.Lotto;

public class LottoTicketResponse implements Response.Listener<String> {
    public final Lotto lotto;

    public LottoTicketResponse(Lotto referent) {
        this.lotto = referent;
    }

    @Override
    public void onResponse(String response) {
    }
}
