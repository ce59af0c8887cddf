package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import com.facebook.CallbackManager;

/** Stand-in for the Facebook SDK's CallbackManagerImpl: activity-result callbacks by request code. */
public class CallbackManagerImpl implements CallbackManager {

    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    public Map<Integer, Callback> callbacks = new HashMap<>();

    public static void registerStaticCallback(int requestCode, Callback callback) {
        staticCallbacks.putIfAbsent(requestCode, callback);
    }

    public static Callback getStaticCallback(Integer requestCode) {
        return staticCallbacks.get(requestCode);
    }

    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            return 0xface;
        }
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
