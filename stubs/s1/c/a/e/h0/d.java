package s1.c.a.e.h0;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.facebook.login.LoginLogger;

import java.util.HashMap;

/** Stand-in for merged members (obfuscated d): Facebook's login-logger getter, the app's device parameters. */
public class d {

    /** LoginLoggerHolder.getLogger(Context) */
    public static LoginLogger d(Context context) {
        return new LoginLogger();
    }

    /** The device parameters sent with the config request and the registration. */
    public static HashMap<String, String> a(SharedPreferences prefs) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gid", prefs.getString("gid", ""));
        params.put("model", Build.MODEL);
        params.put("os", Build.VERSION.RELEASE);
        params.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }
}
