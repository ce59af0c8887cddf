/*
 * Volley success listener that turns the server's pin-count reply into a modal dialog on the
 * Tripler screen. A reply of exactly "0" shows the wheel_no_chances string, with buttons that go
 * to TriplerBuyPinsClick or TriplerDismissClick. Any other reply shows the count with a spin
 * confirmation whose buttons go to TriplerSpinClick or TriplerCancelClick. Every handler gets the
 * dialog it must dismiss.
 */
package app.wheel;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Response;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.games.Tripler;

public class TriplerPinPrompt implements Response.Listener<String> {
    public final Tripler tripler;

    public TriplerPinPrompt(Tripler referent) {
        this.tripler = referent;
    }

    @Override
    public void onResponse(String response) {
        // This is an exact match only, so "00" or "0 " takes the spin branch. A null reply throws
        // NullPointerException.
        if (response.equals("0")) {
            Tripler tripler = this.tripler;
            if (tripler == null) {
                // Throwing null raises NullPointerException, so no dialog is created without a
                // host screen.
                throw null;
            }
            Dialog noPinsDialog = new Dialog(tripler);
            noPinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelling disabled, the back key can't close the dialog, so the user must
            // press one of the two buttons.
            noPinsDialog.setCancelable(false);
            noPinsDialog.setContentView(R.layout.dialog);
            ((TextView) noPinsDialog.findViewById(R.id.dialog_text)).setText(tripler.getString(R.string.wheel_no_chances));
            noPinsDialog.findViewById(R.id.dialog_yes).setOnClickListener(new TriplerBuyPinsClick(tripler, noPinsDialog));
            noPinsDialog.findViewById(R.id.dialog_no).setOnClickListener(new TriplerDismissClick(tripler, noPinsDialog));
            noPinsDialog.show();
            return;
        }
        Tripler tripler = this.tripler;
        if (tripler == null) {
            throw null;
        }
        Dialog spinDialog = new Dialog(tripler);
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinDialog.setCancelable(false);
        spinDialog.setContentView(R.layout.dialog);
        ((TextView) spinDialog.findViewById(R.id.dialog_text)).setText("Available RC-Pins : " + response + ". Use 1 Pin for 1 Spin?");
        spinDialog.findViewById(R.id.dialog_yes).setOnClickListener(new TriplerSpinClick(tripler, spinDialog));
        spinDialog.findViewById(R.id.dialog_no).setOnClickListener(new TriplerCancelClick(tripler, spinDialog));
        spinDialog.show();
    }
}
