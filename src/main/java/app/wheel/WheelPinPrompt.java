/*
 * Volley success listener that turns the server's pin-count reply into a modal dialog on the Wheel
 * screen. A reply of exactly "0" shows the wheel_no_chances string, with buttons that go to
 * WheelBuyPinsClick or WheelCancelClick. Any other reply shows the count and offers a spin through
 * WheelSpinListener, or WheelDismissClick to close. Each handler gets the dialog so it can dismiss
 * it.
 */
package app.wheel;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Response;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.games.Wheel;

public class WheelPinPrompt implements Response.Listener<String> {
    public final Wheel wheel;

    public WheelPinPrompt(Wheel referent) {
        this.wheel = referent;
    }

    @Override
    public void onResponse(String response) {
        // This is an exact match, so "00" or "0 " takes the spin branch. A null reply throws
        // NullPointerException.
        if (response.equals("0")) {
            Wheel wheel = this.wheel;
            if (wheel == null) {
                // Throwing null raises NullPointerException, so no dialog is built without a host
                // screen.
                throw null;
            }
            Dialog noPinsDialog = new Dialog(wheel);
            noPinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog isn't cancelable, the back key leaves it open, and only its two
            // buttons close it.
            noPinsDialog.setCancelable(false);
            noPinsDialog.setContentView(R.layout.dialog);
            ((TextView) noPinsDialog.findViewById(R.id.dialog_text)).setText(wheel.getString(R.string.wheel_no_chances));
            noPinsDialog.findViewById(R.id.dialog_yes).setOnClickListener(new WheelBuyPinsClick(wheel, noPinsDialog));
            noPinsDialog.findViewById(R.id.dialog_no).setOnClickListener(new WheelCancelClick(wheel, noPinsDialog));
            noPinsDialog.show();
            return;
        }
        Wheel wheel = this.wheel;
        if (wheel == null) {
            throw null;
        }
        Dialog spinDialog = new Dialog(wheel);
        spinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spinDialog.setCancelable(false);
        spinDialog.setContentView(R.layout.dialog);
        ((TextView) spinDialog.findViewById(R.id.dialog_text)).setText("Available RC-Pins : " + response + ". Use 1 Pin for 1 Spin?");
        spinDialog.findViewById(R.id.dialog_yes).setOnClickListener(new WheelSpinListener(wheel, spinDialog));
        spinDialog.findViewById(R.id.dialog_no).setOnClickListener(new WheelDismissClick(wheel, spinDialog));
        spinDialog.show();
    }
}
