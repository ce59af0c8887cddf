/*
 * On a Volley string response, shows the text converted by CipherUtil and then hides the progress
 * bar.
 */
package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;

public final class TextViewUpdater implements Response.Listener<String> {

    public final TextView textView;
    public final ProgressBar progressBar;

    public TextViewUpdater(TextView textView, ProgressBar progressBar) {
        this.textView = textView;   this.progressBar = progressBar;   }

    @Override
    public void onResponse(String string) {
        // The conversion runs on the main thread inside the callback, so a slow conversion delays
        // the UI.
        this.textView.setText(CipherUtil.convert(string));
        this.progressBar.setVisibility(View.GONE);
    }

}
