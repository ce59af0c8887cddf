package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' LifecycleFragment: the callbacks kept for one activity, by name. */
public class LifecycleFragment {

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public void addCallback(String name, LifecycleCallback callback) {
        callbacks.put(name, callback);
    }

    /** The activity stopped: tells every callback. */
    public void onStop() {
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onStop();
        }
    }
}
