/*
 * Click handler that only dismisses the dialog it was built with; it serves as a dialog's "no"
 * button.
 */
package app.offers;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(VideoOffersFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
