package s1.j.b.b.d.k;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' ApiException (obfuscated b): a failure with its status. */
public class b extends Exception {

    public final Status a_4;

    public b(Status status) {
        super(status.statusCode + ": " + status.b_3);
        this.a_4 = status;
    }
}
