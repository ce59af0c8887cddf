/*
 * Click handler for the "no" button of WheelPinPrompt's no-pins dialog. Its only effect is
 * dismissing the dialog, so Wheel stays unchanged.
 */
package app.wheel;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.games.Wheel;

public class WheelCancelClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Wheel wheel;

    public WheelCancelClick(Wheel referent, Dialog confirmationDialog) {
        this.wheel = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
