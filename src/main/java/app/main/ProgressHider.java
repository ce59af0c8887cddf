package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressHider implements s1.b.c.q_2.a {

    public final ProgressBar progress;
    public final TextView label;
    public final String text;

    public ProgressHider(ProgressBar progress, TextView label, String text) {
        this.progress = progress; this.label = label; this.text = text;   }

    @Override
    public void a(s1.b.c.u error) {
        this.progress.setVisibility(View.GONE);
        this.label.setText(this.text);
    }

}
