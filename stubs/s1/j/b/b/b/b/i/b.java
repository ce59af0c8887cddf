package s1.j.b.b.b.b.i;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** Stand-in for Google Sign-In's GoogleSignInResult (obfuscated b): a status and, on success, the account. */
public class b {

    public Status a;
    public GoogleSignInAccount b;

    public b(GoogleSignInAccount account, Status status) {
        this.b = account;
        this.a = status;
    }
}
