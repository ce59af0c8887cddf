/*
 * Listens to IronSource offerwall events for one activity and opens the offerwall once it reports
 * availability. Every handled end state first dismisses the shared IronSource dialog kept in
 * OfferwallHelper, and the failures then toast the SDK's error message. onOfferwallAvailable
 * resolves the placement named in resources, falling back to the SDK default. It returns early,
 * with only a log entry or an error report, when initialization or the placement lookup fails.
 */
package ads.mediation;

import android.app.Activity;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.model.OfferwallPlacement;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.norbedex.melvolio.R;

import app.offers.OfferwallHelper;

public final class IronSourceOfferwall implements OfferwallListener {
    public final Activity activity;

    public IronSourceOfferwall(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOfferwallOpened() {

    }

    @Override
    public void onOfferwallShowFailed(IronSourceError ironSourceError) {
        OfferwallHelper.ironSourceDialog.dismiss();
        Toast.makeText(activity, ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // The credit counts are not read; true is returned for every credit event.
        return true;
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
        // The dialog closes before any check, so it goes away even when the offerwall can't be
        // shown; the available flag itself is not read.
        OfferwallHelper.ironSourceDialog.dismiss();
        String PLACEMENT_NAME = activity.getString(R.string.IronSrc_Offerwall_PLACEMENT);
        IronSourceObject iro = IronSourceObject.getInstance();
        String methodName = "showOfferwall(" + PLACEMENT_NAME + ")";
        // methodName is reused by the exception log below, so both entries name the same
        // placement.
        iro.f_2.a(IronSourceLogger.IronSourceTag.API, methodName, 1);

        try {
            // Without completed initialization, an init-failed error is reported and nothing is
            // shown.
            if (!iro.k()) {
                iro.g_3.a(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully", "Offerwall"));
                return;
            }

            // An unknown placement name falls back to the default placement; if that is missing
            // too, the method returns after logging.
            OfferwallPlacement placement = iro.k.c_3.c.a(PLACEMENT_NAME);
            if (placement == null) {
                iro.f_2.a(IronSourceLogger.IronSourceTag.API, "Placement is not valid, please make sure you are using the right placements, using the default placement.", 3);
                placement = iro.k.c_3.c.a();
                if (placement == null) {
                    iro.f_2.a(IronSourceLogger.IronSourceTag.API, "Default placement was not found, please make sure you are using the right placements.", 3);
                    return;
                }
            }
            iro.d_3.a(placement.getPlacementName());
        } catch (Exception e) {
            iro.f_2.a(IronSourceLogger.IronSourceTag.API, methodName, e);
            iro.g_3.a(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully", "Offerwall"));
        }
    }

    @Override
    public void onOfferwallClosed() {

    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {
        OfferwallHelper.ironSourceDialog.dismiss();
        Toast.makeText(activity, ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
    }
}
