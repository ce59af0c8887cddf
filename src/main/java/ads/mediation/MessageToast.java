/*
 * Runnable that shows a given message as a long toast, so callers on any thread can post it with
 * runOnUiThread.
 */
package ads.mediation;

import android.app.Activity;
import android.widget.Toast;

public final class MessageToast implements Runnable {

    public final Activity activity;
    public final String message;

    public MessageToast(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
