/*
 * Click handler for a withdrawal confirm dialog: it closes the dialog, shows a spinning progress
 * dialog, and passes the stored request parameters to RequestHelper2.redeem together with that
 * progress dialog and the Locked and Popup screens.
 */
package app.melvolio.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.norbedex.melvolio.CoinWd;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Locked;
import com.norbedex.melvolio.helper.Popup;

import app.main.RequestHelper2;

public class RequestClickListener implements View.OnClickListener {
    public final CoinWd withdrawActivity;
    public final Dialog confirmDialog;
    public final String requestParams;

    public RequestClickListener(CoinWd withdrawActivity, Dialog confirmDialog, String requestParams) {
        this.withdrawActivity = withdrawActivity;
        this.confirmDialog = confirmDialog;
        this.requestParams = requestParams;
    }

    @Override
    public void onClick(View view) {
        // The confirm dialog closes before the request starts, so it cannot be pressed twice while
        // the progress dialog shows.
        confirmDialog.dismiss();
        ProgressDialog dialog = new ProgressDialog(withdrawActivity, AlertDialog.THEME_HOLO_DARK);
        dialog.setIndeterminate(true);
        dialog.setMessage(withdrawActivity.getString(R.string.wait));
        dialog.show();
        // The account field is always added here, so "id=5" is sent as "id=5&acc=none".
        RequestHelper2.redeem(AppConfig.siteUrl, withdrawActivity, requestParams + "&acc=none", dialog, Locked.class, Popup.class, 0);
    }
}
