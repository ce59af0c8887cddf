package s1.j.b.b.d.k.o;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' LifecycleFragment (obfuscated k): the callbacks kept for one activity, by name. */
public class k {

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** getCallbackOrNull */
    public <T extends LifecycleCallback> T a(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    /** addCallback */
    public void a(String name, LifecycleCallback callback) {
        callbacks.put(name, callback);
    }

    /** The activity stopped: tells every callback. */
    public void b() {
        for (LifecycleCallback callback : callbacks.values()) {
            callback.b();
        }
    }
}
