package app.main;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** POSTs a JSON body and reads a JSON reply; the token, when there is one, goes in RequestHelper2.TOKEN_HEADER. */
public class JsonParamsRequest extends JsonObjectRequest {

    public final String token;

    public JsonParamsRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, String token) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.token = token;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (!token.isEmpty()) headers.put(RequestHelper2.TOKEN_HEADER, token);
        return headers;
    }
}
