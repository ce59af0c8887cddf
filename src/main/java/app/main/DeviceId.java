package app.main;

import android.content.Context;
import android.provider.Settings;

public class DeviceId {

    /** The device's Android id. */
    public static String get(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
