/*
 * Error listener for the ticket-update GET that LottoTicketSubmitClick queues. It reads the
 * failure's message and leaves the Lotto screen unchanged.
 */
package app.wheel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbedex.melvolio.games.Lotto;

public class LottoTicketError implements Response.ErrorListener {
    public final Lotto lotto;

    public LottoTicketError(Lotto referent) {
        this.lotto = referent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
