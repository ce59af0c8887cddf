/*
 * Lets a user buy one of six in-app pin packs from a grid and reports each completed purchase to
 * the app's server. A grid tap fills the shared fields paymentType, pinPack, orderId and
 * selectedSku, then querySkuDetails looks up that one product and launches the Play Billing flow.
 * handlePurchase takes a completed purchase, consumes it, and picks sendRcPinPurchase or
 * sendAbPinPurchase by paymentType. Those methods send a GET request with the pin count and show a
 * success dialog when the server answers "success". A grid tap must come before handlePurchase,
 * since handlePurchase reads the fields that tap sets.
 */
package com.norbedex.melvolio;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import app.main.UserStore;

import app.melvolio.ui.AppConfig;
import app.melvolio.ui.PinImageAdapter;
import app.melvolio.ui.RolloCoinsAcknowledgeListener;
import app.melvolio.ui.RolloCoinsConsumeListener;
import app.melvolio.ui.RolloCoinsPurchaseListener;
import app.melvolio.ui.base.BaseActivity;

public class RolloCoins extends BaseActivity implements PurchasesUpdatedListener {

    /**
     * Built and connected in onCreate; querySkuDetails and handlePurchase both use it, so they can
     * only run after onCreate.
     */
    public BillingClient billingClient;

    /**
     * Set together by each grid tap and read later by the billing and server callbacks, so a later
     * tap replaces the choice that handlePurchase compares against.
     */
    public String selectedSku;
    /**
     * Rebuilt on every query to hold only the current selectedSku.
     */
    public List<String> skuList = new ArrayList<>();
    public String orderId;
    public String pinPack;
    public String userId;
    public String paymentType;

    public GridView coinGrid;


    /**
     * Acts only when the purchase is in the PURCHASED state and its SKU equals the latest
     * selectedSku, so pending purchases and other SKUs are skipped. Consuming the token lets the
     * same one-time product be bought again.
     */
    public static void handlePurchase(RolloCoins rolloCoins, Purchase purchase) {
        try {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSku().equals(rolloCoins.selectedSku)) {
                String purchaseToken = purchase.getPurchaseToken();
                // The exception is caught below, so a purchase without a token is neither consumed
                // nor reported.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    // Consumption runs asynchronously, and the server report below is sent without
                    // waiting for its result.
                    rolloCoins.billingClient.consumeAsync(consumeParams,
                            new RolloCoinsAcknowledgeListener(rolloCoins));

                    // "RC" is set for grid positions 0 to 2 and "AB" for positions 3 to 5. Any
                    // other value sends no report, and a null value throws and ends in the catch
                    // below.
                    if(rolloCoins.paymentType.equals("RC")){
                        rolloCoins.sendRcPinPurchase(rolloCoins.userId,rolloCoins.orderId,purchase.getOrderId());
                    }
                    else if(rolloCoins.paymentType.equals("AB")){
                        rolloCoins.sendAbPinPurchase(rolloCoins.userId,rolloCoins.orderId,purchase.getOrderId());
                    }

                }
            }
        } catch (Exception e) {
            // Any exception from the checks or calls above ends the method here, with nothing
            // consumed or reported after the point where it was thrown.
            e.getMessage();
        }
    }

    /**
     * Asks Play Billing for the details of the single selectedSku as an in-app product, then
     * launches the purchase screen from the response. This needs a connected billingClient and a
     * selectedSku that a grid tap has already set.
     */
    public void querySkuDetails() {

        try {
            this.skuList.clear();
        }
        catch (Exception e) {

        }

        skuList.add(selectedSku);
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList != null) {

                    // 0 is BillingResponseCode.OK; any other code launches nothing.
                    if (billingResult.getResponseCode() == 0) {

                        // The query names one SKU, so this loop launches at most one billing flow
                        // per tap.
                        for (SkuDetails skuDetails : skuDetailsList) {

                           String productId= skuDetails.getSku();
                           String productPrice= skuDetails.getPrice();
                           String productDescription= skuDetails.getDescription();

                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();


                            // The outcome of the flow goes to the purchases-updated listener
                            // registered on billingClient in onCreate, not to this call's return
                            // value.
                            BillingResult bInfo = billingClient.launchBillingFlow(RolloCoins.this, flowParams);
                        }
                    }
                }
            }
        };

        // "inapp" marks a one-time product, which matches the consume-after-purchase step in
        // handlePurchase.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType("inapp").build();
        billingClient.querySkuDetailsAsync(params, listener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rollo_coin);

        // Purchase updates from this client go to a RolloCoinsPurchaseListener wrapping this
        // activity.
        billingClient = BillingClient.newBuilder(RolloCoins.this).setListener(new RolloCoinsPurchaseListener(RolloCoins.this)).enablePendingPurchases().build();


        // The connection is set up asynchronously, and querySkuDetails depends on it having
        // finished.
        billingClient.startConnection(new RolloCoinsConsumeListener(this));


        coinGrid = findViewById(R.id.rewards_coin_gridView);
        coinGrid.setAdapter(new PinImageAdapter(this));

        // Read once and placed in every orderId and server request made from this screen.
        userId=UserStore.getUserId(this);

        coinGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // Compact timestamp (yyyyMMddHHmmss) used in the order id
                Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
                // Timestamp.toString has the form yyyy-mm-dd hh:mm:ss.f; removing dashes, spaces
                // and colons gives yyyymmddhhmmss.f, and the next line cuts at the dot, leaving 14
                // digits. The time is kept only to the second.
                String uniqueID = currentTimestamp.toString().replaceAll("-", "").replaceAll(" ","").replaceAll(":","");
                uniqueID = uniqueID.substring(0, uniqueID.indexOf("."));

                // Each position sets the pack, its SKU and the family that later selects the
                // server endpoint. Any position above 5 does nothing.
                if(pos==0){

                    paymentType="RC";
                    pinPack = "6_RC_Pins";
                    // For user 42 this gives ORD-U42-T followed by the 14 digits and then
                    // -6_RC_Pins.
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "rc_pins_6";
                    querySkuDetails();

                }
                else if(pos==1){

                    paymentType="RC";
                    pinPack = "14_RC_Pins";
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "rc_pins_14";
                    querySkuDetails();

                }
                else if(pos==2){

                    paymentType="RC";
                    pinPack = "22_RC_Pins";
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "rc_pins_22";
                    querySkuDetails();

                }
                else if(pos==3){

                    paymentType="AB";
                    pinPack = "4_AB_Pins";
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "ab_pins_4";
                    querySkuDetails();

                }
                else if(pos==4){

                    paymentType="AB";
                    pinPack = "9_AB_Pins";
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "ab_pins_9";
                    querySkuDetails();

                }
                else if(pos==5){

                    paymentType="AB";
                    pinPack = "20_AB_Pins";
                    orderId="ORD-U"+userId+"-T"+uniqueID+"-"+pinPack;
                    selectedSku = "ab_pins_20";
                    querySkuDetails();

                }

            }
        });


        // Only the close button ends this screen.
        findViewById(R.id.rewards_coin_close).setOnClickListener(v -> finish());
    }


    /**
     * Turns the selected pinPack into a pin count, for example "14_RC_Pins" becomes "14", and
     * reports it together with the app's orderID and the Play order id passed as paymentID. An
     * unrecognised pinPack leaves rcPins empty, and the request is still sent.
     */
    public void sendRcPinPurchase(final String userID, String orderID, final String paymentID) {

        String rcPins="";

        if(pinPack.equals("6_RC_Pins")){
            rcPins = "6";
        }
        else if(pinPack.equals("14_RC_Pins")){
            rcPins = "14";
        }
        else if(pinPack.equals("22_RC_Pins")){
            rcPins = "22";
        }

        StringBuilder urlBuilder = new StringBuilder();
        // Produces apiUrl + rcPinPurchase.php?userID=..&orderID=..&paymentID=..&rcPins=.., with
        // each value appended as given.
        urlBuilder.append(AppConfig.apiUrl).append("rcPinPurchase.php?userID="+userID).append("&orderID=").append(orderID).append("&paymentID=").append(paymentID).append("&rcPins=").append(rcPins);
        String url=urlBuilder.toString();

        com.android.volley.Response.Listener<String> listener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                // Only a body exactly equal to "success" shows the dialog; any other reply gives
                // no visible feedback.
                if(response.equals("success")){
                    showSuccessDialog();
                }



            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.getMessage();
            }
        };

        StringRequest putRequest = new StringRequest(Request.Method.GET, url, listener, errorListener);


        // A new request queue is created for every report.
        Volley.newRequestQueue(this).add(putRequest);
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        String message = "billingResult=" + billingResult + " : list=" + list;
    }

    /**
     * AB counterpart of sendRcPinPurchase: it maps 4, 9 or 20 pin packs to a count and calls
     * abPinPurchase.php with abPins.
     */
    public void sendAbPinPurchase(final String userID, final String orderID, final String paymentID) {

        String abPins="";

        if(pinPack.equals("4_AB_Pins")){
            abPins = "4";
        }
        else if(pinPack.equals("9_AB_Pins")){
            abPins = "9";
        }
        else if(pinPack.equals("20_AB_Pins")){
            abPins = "20";
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig.apiUrl).append("abPinPurchase.php?userID="+userID).append("&orderID=").append(orderID).append("&paymentID=").append(paymentID).append("&abPins=").append(abPins);
        String url=urlBuilder.toString();

        com.android.volley.Response.Listener<String> listener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                // As in the RC report, only an exact "success" body shows the dialog.
                if(response.equals("success")){
                    showSuccessDialog();
                }



            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
               error.getMessage();
            }
        };

        StringRequest putRequest = new StringRequest(Request.Method.GET, url, listener, errorListener);


        Volley.newRequestQueue(this).add(putRequest);
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap; it closes only through its
     * dialog_yes button.
     */
    public void showSuccessDialog() {
        final Dialog dialog1 = new Dialog(RolloCoins.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.dialog2);
        TextView dialogText = dialog1.findViewById(R.id.dialog_text);
        dialogText.setText(getString(R.string.psuccess));
        dialog1.findViewById(R.id.dialog_yes).setOnClickListener(v -> dialog1.dismiss());
        dialog1.show();
    }

}
