package app.main;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class SummaryResponseHandler implements Response.Listener<NetworkResponse> {
    public final GridController controller;

    public SummaryResponseHandler(GridController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        ListItem.addAll(controller, response);
        controller.requestReviews();
    }
}
