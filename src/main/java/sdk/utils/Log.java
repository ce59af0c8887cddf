package sdk.utils;

public final class Log {

    public static void information(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
