/*
 * Click handler for the "yes" button of the no-chances dialog. It closes the dialog, then opens
 * RolloCoins for a result with request code 121, so the fragment's onActivityResult receives that
 * result.
 */
package app.offers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norbedex.melvolio.RolloCoins;

public class RolloCoinsClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final VideoOffersFragment fragment;

    public RolloCoinsClickListener(VideoOffersFragment fragment, Dialog dialog) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        this.fragment.startActivityForResult(new Intent(this.fragment.activity , RolloCoins.class) , 121);
    }

}
