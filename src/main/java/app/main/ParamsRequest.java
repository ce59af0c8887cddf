package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * A CachedJsonRequest that also sends the controller's account id and device id as form fields.
 */
public class ParamsRequest extends CachedJsonRequest {

    public final GridController controller;

    public ParamsRequest(GridController controller, RequestQueue requestQueue, int method, String url, int cacheMinutes, boolean clearExisting, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(requestQueue, method, url, cacheMinutes, clearExisting, listener, errorListener);
        this.controller = controller;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("account", controller.accountId);
        params.put("device", controller.deviceId);
        return params;
    }
}
