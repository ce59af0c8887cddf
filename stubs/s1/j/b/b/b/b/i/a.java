package s1.j.b.b.b.b.i;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Google Sign-In's GoogleSignInClient (obfuscated a), on a device without Play services. */
public class a {

    private final Activity activity;
    private final GoogleSignInOptions options;

    public a(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** The sign-in implementation: 3, none (no Play services here). */
    public int a() {
        return 3;
    }

    public Object getApiOptions() {
        return options;
    }
}
