package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The rewards page failed: hides the progress and opens the next screen with reason "con".
 */
public class PageErrorListener implements Response.ErrorListener {
    public final ProgressBar progressBar;
    public final Context context;
    public final Class nextClass;

    public PageErrorListener(GridController controller, ProgressBar progressBar, Context context, Class nextClass) {
        this.progressBar = progressBar;
        this.context = context;
        this.nextClass = nextClass;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        context.startActivity(new Intent(context, nextClass).putExtra("reason", "con"));
    }
}
