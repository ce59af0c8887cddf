/*
 * Click handler for the "no" button of WheelPinPrompt's spin confirmation. Dismissing the dialog
 * is all it does, so no spin starts.
 */
package app.wheel;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.games.Wheel;

public class WheelDismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Wheel wheel;

    public WheelDismissClick(Wheel referent, Dialog dialog) {
        this.wheel = referent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
