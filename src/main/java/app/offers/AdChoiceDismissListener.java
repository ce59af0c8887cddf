package app.offers;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that closes the dialog passed to its constructor, whatever view it is attached to.
 */
public class AdChoiceDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public AdChoiceDismissListener(VideoOffersFragment host, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
