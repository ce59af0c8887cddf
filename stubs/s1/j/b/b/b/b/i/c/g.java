package s1.j.b.b.b.b.i.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

/** Stand-in for Google Sign-In's internal helper (obfuscated g): no account exists unless the result intent carries one. */
public class g {

    public static final Logger a = new Logger("GoogleSignInCommon");

    /** The sign-in intent, addressed to Play services. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage("com.google.android.gms");
        return intent;
    }

    /** getSignInResultFromIntent(Intent) */
    public static GoogleSignInResult a(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra("googleSignInAccount");
        if (account == null) {
            return new GoogleSignInResult(null, new Status(12501, "no account was signed in"));
        }
        return new GoogleSignInResult(account, new Status(0, null));
    }
}
