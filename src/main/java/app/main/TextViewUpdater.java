package app.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class TextViewUpdater implements s1.b.c.q_2.b<String> {

    public final TextView textView;
    public final ProgressBar progressBar;

    public TextViewUpdater(TextView textView, ProgressBar progressBar) {
        this.textView = textView;   this.progressBar = progressBar;   }

    @Override
    public void a(String string) {
        this.textView.setText(CipherUtil.convert(string));
        this.progressBar.setVisibility(View.GONE);
    }

}
