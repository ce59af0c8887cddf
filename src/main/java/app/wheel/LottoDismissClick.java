/*
 * Click handler for the "no" button of LottoPinPrompt's no-pins dialog. Closing the dialog is its
 * only effect, and the Lotto screen stays as it was.
 */
package app.wheel;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.games.Lotto;

public class LottoDismissClick implements View.OnClickListener {
    public final Dialog dialog;
    public final Lotto lotto;

    public LottoDismissClick(Lotto referent, Dialog dialog) {
        this.lotto = referent;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
