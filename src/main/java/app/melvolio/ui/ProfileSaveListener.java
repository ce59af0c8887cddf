/*
 * Checks and submits a profile edit when its dialog is confirmed, using the mode number to pick
 * the rule. Mode 0 takes an image address, which must end in a listed extension and answer a HEAD
 * request with 200. Mode 1 takes a name of limited length. Mode 2 takes a password that must match
 * the confirm field and fit a length range. A valid entry goes to Profile.submitChange; an invalid
 * one shows a toast or a Popup.
 */
package app.melvolio.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.norbedex.melvolio.Profile;
import com.norbedex.melvolio.R;
import com.norbedex.melvolio.helper.Popup;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class ProfileSaveListener implements DialogInterface.OnClickListener {
    public final Profile profile;
    public final int mode;

    public ProfileSaveListener(Profile profile, int mode) {
        this.profile = profile;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String txt = this.profile.inputField.getText ().toString ();
        // Spaces become %20 only in the address used by mode 0; the name and password modes submit
        // the raw text.
        String url = txt.replaceAll (" ", "%20");

        if (!url.isEmpty()) {
            if (this.mode == 0) {
                String[] exts = {"png", "jpg", "gif", "jpeg"};
                for (int i = 0; i < 4; i++) {
                    // endsWith is case-sensitive, so "a.PNG" matches no extension and nothing
                    // happens. "photo.jpeg" matches only "jpeg", so the check runs once.
                    if (url.endsWith (exts[i])) {
                        boolean exists;

                        try {
                            // This static setting applies to every later HttpURLConnection in the
                            // process, not just this request.
                            HttpURLConnection.setFollowRedirects (false);
                            HttpURLConnection con = (HttpURLConnection) new URL (url).openConnection ();
                            con.setRequestMethod ("HEAD");
                            exists = found (con);
                        } catch (Exception ex) {
                            try {HttpsURLConnection.setFollowRedirects (false);
                                // HttpsURLConnection extends HttpURLConnection, so this retry
                                // casts only for https addresses; for an http address the cast
                                // throws and exists becomes false.
                                HttpsURLConnection con = (HttpsURLConnection) new URL (url).openConnection ();
                                con.setRequestMethod ("HEAD");
                                exists = found (con);
                            } catch (Exception ex2) {exists = false;}
                        }

                        // exists is true only for a 200 reply. It is false for any other reply
                        // and when both attempts throw, for example on a malformed URL or a dead
                        // host.
                        if (exists) {
                            Profile.submitChange (this.profile, mode, url);
                        } else {
                            Intent intent = new Intent (this.profile, Popup.class).putExtra ("title", "Image checker response").putExtra ("info", this.profile.getString (R.string.badimageurl));
                            this.profile.startActivity (intent);
                        }
                    }
                }
            } else if (this.mode == 1) {
                int len = txt.length ();

                // The limits include both ends: "Al" (2 chars) gets the toast, while "Alice" (5)
                // is submitted.
                if (len < 3 || len > 15) {
                    Toast.makeText (this.profile, this.profile.getString (R.string.namelimit), Toast.LENGTH_LONG).show ();
                } else {Profile.submitChange (this.profile, mode, txt);}
            } else if (this.mode == 2) {
                String crs = this.profile.confirmField.getText ().toString ();

                // The match is checked before the length, so two different 4-char entries show the
                // mismatch toast, not the length one.
                if (!txt.equals (crs)) {
                    Toast.makeText (this.profile, this.profile.getString (R.string.pass_not_match), Toast.LENGTH_LONG).show ();
                } else {
                    int len = txt.length ();

                    // Accepts 6 to 20 chars inclusive; for example, a matching 5-char password is
                    // refused.
                    if (len < 6 || len > 20) {
                        Toast.makeText (this.profile, this.profile.getString (R.string.passlimit), Toast.LENGTH_LONG).show ();
                    } else {Profile.submitChange (this.profile, mode, txt);}
                }
            }
        }
    }

    /**
     * Sends the HEAD request and reads its response code on another thread, as Android allows no
     * network access on the main thread; waits at most 10 s. True for 200.
     */
    public static boolean found(HttpURLConnection con) throws Exception {
        FutureTask<Integer> code = new FutureTask<>(con::getResponseCode);
        new Thread(code).start();
        // A timeout throws TimeoutException out of get, and onClick catches it and tries the HTTPS
        // path.
        return code.get(10, TimeUnit.SECONDS) == HttpURLConnection.HTTP_OK;
    }
}
