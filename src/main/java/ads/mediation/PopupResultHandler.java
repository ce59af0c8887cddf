/*
 * Handles offerwall outcomes while a progress dialog is open. An intent is started in the
 * activity; a result opens the Popup activity with the title Oops! and the result message as info.
 * Both paths dismiss the dialog only while it is still showing, so a dialog already closed is left
 * alone.
 */
package ads.mediation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.norbedex.melvolio.helper.Popup;

import sdk.offerwall.OfferWallResult;
import sdk.offerwall.IntentListener;

public final class PopupResultHandler implements IntentListener {
    public final Activity activity;
    public final ProgressDialog dialog;

    public PopupResultHandler(Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onIntent(Intent intent) {
        activity.startActivity(intent);
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onResult(OfferWallResult result) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Intent intent = new Intent(activity, Popup.class);
        intent.putExtra("title", "Oops!");
        intent.putExtra("info", result.message);
        activity.startActivity(intent);
    }
}
