package app.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Reports a failed wheel spin request with the given text. */
public final class SpinErrorListener implements Response.ErrorListener {

    public final DataResultCallback callback;
    public final String message;

    public SpinErrorListener(DataResultCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onError(this.message);
    }
}
