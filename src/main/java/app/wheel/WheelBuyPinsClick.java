/*
 * Click handler for the "yes" button of WheelPinPrompt's no-pins dialog. It closes that dialog and
 * starts RolloCoins from Wheel, expecting a result back.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.games.Wheel;

public class WheelBuyPinsClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Wheel wheel;

    public WheelBuyPinsClick(Wheel referent, Dialog confirmationDialog) {
        this.wheel = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The result reaches Wheel's onActivityResult with request code 121.
        this.wheel.startActivityForResult(new Intent(this.wheel, RolloCoins.class), 121);
    }
}
