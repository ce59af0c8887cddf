/*
 * Dispatches taps on the offerwall icon grid. The tapped position is mapped to the icon's stored
 * id, and each id starts one SDK flow (Tapjoy, Ayet, IronSource or Fyber) behind a wait dialog,
 * while ids 4 to 8 show an announcement. IronSource and Fyber first compare their app id resource
 * with a literal and show the account-required popup on a match. Tapjoy and IronSource keep their
 * dialog and settings in OfferwallHelper static fields.
 */
package app.offers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ads.mediation.PopupResultHandler;
import ads.mediation.IronSourceOfferwall;
import ads.mediation.TapjoyConnectListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.fyber.Fyber;
import com.fyber.requesters.OfferWallRequester;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Popup;
import com.ironsource.mediationsdk.IronSource;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class OtherOffersItemClickListener implements AdapterView.OnItemClickListener {
    public final OtherOffersFragment fragment;

    public OtherOffersItemClickListener(OtherOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position is not the id, because blocked entries are removed from offerIcons: with id 1
        // blocked, position 1 holds id 2.
        int offerId = (int)this.fragment.offerIcons.get(position).get("id");

        switch (offerId) {
            case 0: { // Tapjoy
                Activity activity = this.fragment.activity;
                String userId = this.fragment.userId;
                OfferwallHelper.tapjoyDialog = new ProgressDialog(activity);
                (OfferwallHelper.tapjoyDialog = ProgressDialog.show(activity, "", "Please wait...", true, true)).show();
                String sdkKey = activity.getString(R.string.Tapjoy_SDK_KEY);
                // Placement and user id are written to OfferwallHelper statics before
                // Tapjoy.connect is called; the connect result goes to TapjoyConnectListener.
                OfferwallHelper.tapjoyPlacementName = activity.getString(R.string.Tapjoy_PLACEMENT_OFFERWALL);
                OfferwallHelper.tapjoyUserId = userId;
                Hashtable<String, Object> connectFlags = new Hashtable<>();
                connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "true");
                Tapjoy.connect(activity, sdkKey, connectFlags, new TapjoyConnectListener(activity));
                break;
            }

            case 1: { // Ayet
                ProgressDialog dialog = ProgressDialog.show(this.fragment.activity, "", "Please wait...", true, true);
                // The dialog is handed to AyetBalanceCallback, which cancels it after the
                // offerwall opens or init fails.
                AyetSdk.init(this.fragment.activity.getApplication(), this.fragment.userId, new AyetBalanceCallback(this.fragment, dialog));
                break;
            }

            case 2: // Iron src
                // On a match with the literal "IronSrc_APP_KEY", no SDK call is made and only the
                // account-required popup appears.
                if(this.fragment.activity.getString(R.string.IronSrc_APP_KEY).equals("IronSrc_APP_KEY")) this.fragment.showAccountRequiredPopup();
                else {
                    Activity activity = this.fragment.activity;
                    String userId = this.fragment.userId;
                    OfferwallHelper.ironSourceDialog = new ProgressDialog(activity);
                    (OfferwallHelper.ironSourceDialog = ProgressDialog.show(activity, "", "Please wait...", true, true)).show();
                    String appKey = activity.getString(R.string.IronSrc_APP_KEY);
                    // The order is: init for the offerwall ad unit, then the user id, then the
                    // offerwall listener.
                    IronSource.init(activity, appKey, IronSource.AD_UNIT.OFFERWALL);
                    IronSource.setUserId(userId);
                    IronSource.setOfferwallListener(new IronSourceOfferwall(activity));
                }
                break;

            case 3: // Fyber
                if(this.fragment.activity.getString(R.string.Fyber_App_Id).equals("YOUR FYBER APP ID")) this.fragment.showAccountRequiredPopup();
                else {
                    Activity activity = this.fragment.activity;
                    String userId = this.fragment.userId;
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setIndeterminate(true);
                    dialog.setMessage(activity.getString(R.string.wait));
                    dialog.show();
                    // Fyber is configured with the app id, security token and user id, and started
                    // before the offerwall request is created; the dialog goes to
                    // PopupResultHandler with that request.
                    Fyber fyber = Fyber.with(activity.getString(R.string.Fyber_App_Id), activity);
                    fyber.withSecurityToken(activity.getString(R.string.Fyber_Security_Token));
                    fyber.withUserId(userId);
                    fyber.start();
                    OfferWallRequester.create(new PopupResultHandler(activity, dialog)).request(activity);
                }
                break;

            // Ids 4 to 8 are the blank icons, and all of them share the announcement popup.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.fragment.activity.startActivity(new Intent(this.fragment.activity, Popup.class).putExtra("title", "Announcement").putExtra("info", "Adding more offerwalls, stay tuned."));
                break;
        }
    }
}
