/*
 * Click handler for the "yes" button of LottoPinPrompt's no-pins dialog. It closes that dialog,
 * then starts the RolloCoins screen from Lotto and expects a result back.
 */
package app.wheel;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norbedex.melvolio.RolloCoins;
import com.norbedex.melvolio.games.Lotto;

public class LottoBuyPinsClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Lotto lotto;

    public LottoBuyPinsClick(Lotto referent, Dialog confirmationDialog) {
        this.lotto = referent;
        this.dialog = confirmationDialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The outcome comes back to Lotto's onActivityResult with request code 121.
        this.lotto.startActivityForResult(new Intent(this.lotto, RolloCoins.class), 121);
    }
}
