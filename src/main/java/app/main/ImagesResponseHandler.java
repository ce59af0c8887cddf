package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class ImagesResponseHandler implements Response.Listener<NetworkResponse> {
    public final GridController controller;

    public ImagesResponseHandler(GridController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        ListItem.addAll(controller, response);
        controller.requestMeta();
    }
}
