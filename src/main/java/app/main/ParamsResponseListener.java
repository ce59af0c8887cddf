package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class ParamsResponseListener implements Response.Listener<NetworkResponse> {
    public final GridController controller;

    public ParamsResponseListener(GridController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        GridController.advanceProgress(controller);
        controller.requestStats();
    }
}
