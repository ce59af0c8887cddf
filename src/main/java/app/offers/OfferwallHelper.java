package app.offers;

import android.app.Activity;
import android.app.ProgressDialog;

import ads.mediation.MessageToast;

/**
 * State shared between the offer-wall click handler and the Tapjoy and IronSource listeners.
 */
public class OfferwallHelper {

    public static ProgressDialog tapjoyDialog, ironSourceDialog;
    public static String tapjoyUserId, tapjoyPlacementName;

    public static void showMessage(Activity activity, String message) {
        activity.runOnUiThread(new MessageToast(activity, message));
    }
}
