/*
 * Click handler for the "no" button of LottoPinPrompt's confirmation dialog. It only closes the
 * dialog, so no ticket request is sent.
 */
package app.wheel;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.games.Lotto;

public class LottoDialogCancelClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Lotto lotto;

    public LottoDialogCancelClick(Lotto referent, Dialog dialog) {
        this.lotto = referent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
