/*
 * Click handler for the "no" button of TriplerPinPrompt's no-pins dialog. Dismissing the dialog is
 * all it does, and Tripler stays as it was.
 */
package app.wheel;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.games.Tripler;

public class TriplerDismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Tripler tripler;

    public TriplerDismissClick(Tripler referent, Dialog confirmationDialog) {
        this.tripler = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
