/*
 * Volley success listener that turns the server's pin-count reply into one of two modal dialogs on
 * the Lotto screen. A reply of exactly "0" builds a no-pins dialog whose buttons go to
 * LottoBuyPinsClick or LottoDismissClick. Any other reply is shown as the available count, with a
 * confirmation whose buttons go to LottoTicketSubmitClick or LottoDialogCancelClick. Each handler
 * gets the dialog so it can dismiss it.
 */
package app.wheel;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Response;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.games.Lotto;

public class LottoPinPrompt implements Response.Listener<String> {
    public final Lotto lotto;

    public LottoPinPrompt(Lotto referent) {
        this.lotto = referent;
    }

    @Override
    public void onResponse(String response) {
        // This is an exact string match, so "00" or "0 " falls through to the confirmation branch.
        // A null reply throws NullPointerException here.
        if (response.equals("0")) {
            Lotto lotto = this.lotto;
            if (lotto == null) {
                // Throwing null raises NullPointerException, so no dialog is built without a
                // screen to host it.
                throw null;
            }
            Dialog dialog = new Dialog(lotto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog can't be cancelled, so the back key and taps outside it leave it open.
            // Only the two buttons close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            ((TextView) dialog.findViewById(R.id.dialog_text)).setText("Either you didn't login or no more ticket left for today. Login to play or try again tomorrow. Or buy RC-Pins to get more tickets.");
            dialog.findViewById(R.id.dialog_yes).setOnClickListener(new LottoBuyPinsClick(lotto, dialog));
            dialog.findViewById(R.id.dialog_no).setOnClickListener(new LottoDismissClick(lotto, dialog));
            dialog.show();
            return;
        }
        Lotto lotto = this.lotto;
        if (lotto == null) {
            throw null;
        }
        Dialog confirmDialog = new Dialog(lotto);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(R.layout.dialog);
        ((TextView) confirmDialog.findViewById(R.id.dialog_text)).setText("Available RC-Pins : " + response + ". Use 1 Pin for 1 Ticket?");
        confirmDialog.findViewById(R.id.dialog_yes).setOnClickListener(new LottoTicketSubmitClick(lotto, confirmDialog));
        confirmDialog.findViewById(R.id.dialog_no).setOnClickListener(new LottoDialogCancelClick(lotto, confirmDialog));
        confirmDialog.show();
    }
}
