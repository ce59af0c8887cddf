/*
 * On any Volley error, hides the progress bar and replaces the label with the fixed text given at
 * construction.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressHider implements Response.ErrorListener {

    public final ProgressBar progress;
    public final TextView label;
    public final String text;

    public ProgressHider(ProgressBar progress, TextView label, String text) {
        this.progress = progress; this.label = label; this.text = text;   }

    @Override
    public void onErrorResponse(VolleyError error) {
        // GONE also frees the bar's layout space, whereas INVISIBLE would not.
        this.progress.setVisibility(View.GONE);
        this.label.setText(this.text);
    }

}
