/*
 * Dialog button handler that cancels its dialog on click, holding a reference to the Profile
 * screen.
 */
package app.melvolio.ui;

import android.content.DialogInterface;

import com.norbedex.melvolio.Profile;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final Profile profile;

    public CancelClickListener(Profile profile) {this.profile = profile;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel (); //Cancel and do nothing
    }
}
