/*
 * Click handler for the "yes" button of LottoPinPrompt's confirmation dialog. It joins the digits
 * shown in Lotto's number views into one ticket string and submits the string only if it is
 * complete. Submission goes through RequestHelper, whose callback reports the outcome in a Popup;
 * on success it also updates Lotto's shared ticket count, balance and number views. Two Volley
 * GETs, one for the pins update and one for the ticket update, are queued right after the
 * submission. An incomplete ticket only shows an error popup.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.main.DataResultCallback;
import app.main.RequestHelper;
import app.main.UserStore;
import app.network.request.queue.RequestQueueManager;
import app.melvolio.ui.AppConfig;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norbedex.melvolio.games.Lotto;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import java.util.ArrayList;

public class LottoTicketSubmitClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Lotto lotto;

    public LottoTicketSubmitClick(Lotto referent, Dialog dialog) {
        this.lotto = referent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The texts are joined in array order with no separator, so views "12", "34", "05", "17",
        // "29" give "1234051729".
        StringBuilder ticketSet = new StringBuilder();
        TextView[] numberViews = this.lotto.numberViews;
        int length = numberViews.length;
        for (int i = 0; i < length; i++) {
            ticketSet.append(numberViews[i].getText());
        }
        // Only the total character count is checked, so any split that adds up to ten passes, and
        // empty views add nothing.
        if (ticketSet.length() == 10) {
            RequestHelper.enqueueRequest(this.lotto, AppConfig.siteUrl, ticketSet.toString(), this.lotto.prefs, Locked.class, new DataResultCallback() {
                @Override
                public void onItemsLoaded(int status, String message, int count, ArrayList<Integer> numbers) {
                    Intent popup = new Intent(LottoTicketSubmitClick.this.lotto, Popup.class);
                    popup.putExtra("title", "Success");
                    popup.putExtra("info", message);
                    LottoTicketSubmitClick.this.lotto.startActivity(popup);
                    // Tickets are zeroed and ticketCost is taken off balance before the views
                    // refresh, so the refresh shows the new values. For example, a balance of 500
                    // with a cost of 100 leaves 400.
                    LottoTicketSubmitClick.this.lotto.ticketsAvailable = 0;
                    Lotto lotto = LottoTicketSubmitClick.this.lotto;
                    lotto.balance -= lotto.ticketCost;
                    LottoTicketSubmitClick.this.lotto.updateAvailableTicketsView();
                    Lotto.updateBalanceView(LottoTicketSubmitClick.this.lotto);
                    Lotto.resetNumbers(LottoTicketSubmitClick.this.lotto);
                    // Result code 8 is what Lotto returns to the activity that started it for a
                    // result.
                    LottoTicketSubmitClick.this.lotto.setResult(8);
                }

                @Override
                public void onError(String error) {
                    Intent popup = new Intent(LottoTicketSubmitClick.this.lotto, Popup.class);
                    popup.putExtra("title", "Oops!");
                    popup.putExtra("info", error);
                    LottoTicketSubmitClick.this.lotto.startActivity(popup);
                }
            });
            // These GETs are queued as soon as enqueueRequest returns and don't wait for its
            // callback, so they are sent whatever the submission's outcome.
            String pinsUrl = AppConfig.apiUrl + "updateRCPinsValue.php?userID=" + UserStore.getUserId(this.lotto);
            StringRequest pinsRequest = new StringRequest(Request.Method.GET, pinsUrl, new LottoPinsResponse(this.lotto), new LottoPinsError(this.lotto));
            RequestQueueManager.getInstance(this.lotto).addToRequestQueue(pinsRequest);
            String ticket = ticketSet.toString();
            String ticketUrl = AppConfig.apiUrl + "ticketUpdate.php?userID=" + UserStore.getUserId(this.lotto) + "&ticket=" + ticket;
            StringRequest ticketRequest = new StringRequest(Request.Method.GET, ticketUrl, new LottoTicketResponse(this.lotto), new LottoTicketError(this.lotto));
            RequestQueueManager.getInstance(this.lotto).addToRequestQueue(ticketRequest);
            return;
        }
        // Any length other than ten, shorter or longer, ends here with nothing sent.
        Intent oops = new Intent(this.lotto, Popup.class);
        oops.putExtra("title", "Oops!");
        oops.putExtra("info", "Enter a complete 5 sets of numbers then click confirm button");
        this.lotto.startActivity(oops);
    }
}
