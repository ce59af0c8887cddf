/*
 * Drives the Tapjoy offerwall once connect finishes. On success it sets consent and the user id
 * from OfferwallHelper, then builds a placement with OfferwallHelper's placement name and requests
 * content. The calls are chained, so the placement is requested only after the user id is
 * accepted. Every end state dismisses OfferwallHelper.tapjoyDialog: connect or user-id failure,
 * request failure, no content, or content shown. The failures also show a message through
 * OfferwallHelper.
 */
package ads.mediation;

import android.app.Activity;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.Tapjoy;

import app.offers.OfferwallHelper;

public final class TapjoyConnectListener implements TJConnectListener{

    public final Activity activity;

    public TapjoyConnectListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onConnectFailure() {
        // A failed connect only closes the dialog; no message is shown.
        OfferwallHelper.tapjoyDialog.dismiss();
    }

    @Override
    public void onConnectSuccess() {
        Tapjoy.setUserConsent("1");

        Tapjoy.setUserID(OfferwallHelper.tapjoyUserId, new TJSetUserIDListener() {
            @Override
            public void onSetUserIDSuccess() {
                TJPlacement offerWallPlacement = new TJPlacement(activity, OfferwallHelper.tapjoyPlacementName, new TJPlacementListener() {
                    @Override
                    public void onRequestSuccess(TJPlacement tjPlacement) {
                        // A successful request may still carry no content. Only that case closes
                        // the dialog here, because onContentReady handles the case with content.
                        if(!tjPlacement.isContentAvailable()) {
                            OfferwallHelper.tapjoyDialog.dismiss();
                            OfferwallHelper.showMessage(activity, "Ad not available");
                        }
                    }

                    @Override
                    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                        OfferwallHelper.tapjoyDialog.dismiss();
                        OfferwallHelper.showMessage(activity, tjError.message);
                    }

                    @Override
                    public void onContentReady(TJPlacement tjPlacement) {
                        // The dialog closes after showContent, so it stays up until the offerwall
                        // is opened.
                        tjPlacement.showContent();
                        OfferwallHelper.tapjoyDialog.dismiss();
                    }

                    // The remaining placement events take no action.
                    @Override
                    public void onContentShow(TJPlacement tjPlacement) {

                    }

                    @Override
                    public void onContentDismiss(TJPlacement tjPlacement) {

                    }

                    @Override
                    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {

                    }

                    @Override
                    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {

                    }

                    @Override
                    public void onClick(TJPlacement tjPlacement) {

                    }


                });
                offerWallPlacement.requestContent();
            }

            @Override
            public void onSetUserIDFailure(String message) {
                OfferwallHelper.tapjoyDialog.dismiss();
                OfferwallHelper.showMessage(activity, "User ID didn't set");
            }
        });

    }
}
