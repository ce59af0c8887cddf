package remote.main.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.main.AuthHelper;
import app.main.RequestHelper2;

/** Asks the server to mail a password reset; success shows the success panel, a refusal the popup. */
public class ForgetRequest {

    public static final String FORGOT = "/app/forgot";

    public static void send(final Activity activity, String siteUrl, String email, final ProgressDialog dialog,
                            final LinearLayout successHolder, final Class popup) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AuthHelper.FIELD_EMAIL, email);
        RequestHelper2.send(activity, Request.Method.POST, siteUrl + FORGOT, null, params, response -> {
            dialog.dismiss();
            try {
                JSONObject json = new JSONObject(response);
                if (json.has(RequestHelper2.FIELD_ERROR)) {
                    RequestHelper2.showPopup(activity, popup, "Oops!", json.getString(RequestHelper2.FIELD_ERROR));
                } else {
                    successHolder.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                RequestHelper2.showPopup(activity, popup, "Oops!", e.getMessage());
            }
        }, error -> {
            dialog.dismiss();
            RequestHelper2.showPopup(activity, popup, "Oops!", String.valueOf(error.getMessage()));
        });
    }
}
