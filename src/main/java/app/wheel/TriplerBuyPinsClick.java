/*
 * Click handler for the "yes" button of TriplerPinPrompt's no-pins dialog. It closes that dialog
 * and starts RolloCoins from Tripler, expecting a result back.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.games.Tripler;

public class TriplerBuyPinsClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Tripler tripler;

    public TriplerBuyPinsClick(Tripler referent, Dialog confirmationDialog) {
        this.tripler = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The result is delivered to Tripler's onActivityResult under request code 121.
        this.tripler.startActivityForResult(new Intent(this.tripler, RolloCoins.class), 121);
    }
}
