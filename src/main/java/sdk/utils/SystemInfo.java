package sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SystemInfo {

    /** The device's Android id, sent when a request asks for the advertising id; set by init. */
    public static String deviceId;

    /** Supported from the app's minimum SDK, Android 5.0. */
    public static boolean isDeviceSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void init(Context context) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
