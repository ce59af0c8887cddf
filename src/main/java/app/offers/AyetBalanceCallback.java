/*
 * Callback given to AyetSdk.init. Once the user balance is initialized, it opens the Ayet
 * offerwall for the ad slot held in resources and closes the wait dialog. If init fails, it only
 * closes the dialog, and balance changes are ignored.
 */
package app.offers;

import android.app.ProgressDialog;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.norbedex.melvolio.R;

public class AyetBalanceCallback implements UserBalanceCallback {
    public final OtherOffersFragment fragment;
    public final ProgressDialog dialog;

    public AyetBalanceCallback(OtherOffersFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void userBalanceInitialized(SdkUserBalance userBalance) {
        AyetSdk.showOfferwall(this.fragment.activity.getApplication(), this.fragment.activity.getString(R.string.AYET_AD_SLOT));

        // The dialog was created cancelable, so the user may already have closed it; it is
        // cancelled only if still showing.
        if(this.dialog.isShowing()) this.dialog.cancel();
    }

    @Override
    public void userBalanceChanged(SdkUserBalance userBalance) {
    }

    @Override
    public void initializationFailed() {
        if(this.dialog.isShowing()) this.dialog.cancel();
    }
}
