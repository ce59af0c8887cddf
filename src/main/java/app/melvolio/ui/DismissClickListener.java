/*
 * View click handler that dismisses the dialog it was built with, keeping the CoinWd activity
 * alongside it.
 */
package app.melvolio.ui;

import android.app.Dialog;
import android.view.View;

import com.norbedex.melvolio.CoinWd;

public class DismissClickListener implements View.OnClickListener {
    public final CoinWd activity;
    public final Dialog dialog;

    public DismissClickListener(CoinWd activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
