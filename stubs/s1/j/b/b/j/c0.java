package s1.j.b.b.j;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import s1.j.b.b.d.k.o.k;

/** Stand-in for Play services' task implementation (obfuscated c0): completed once with a result or a failure; its listeners then run. */
public class c0<T> extends g<T> {

    public final ListenerQueue b = new ListenerQueue();
    private boolean complete;
    T result;
    Exception exception;

    @Override
    public synchronized <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** setResult */
    public void b(T value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        b.b(this);
    }

    /** setException */
    public void a(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        b.b(this);
    }

    /** addOnSuccessListener(Executor, OnSuccessListener) */
    public g<T> a(Executor executor, e listener) {
        b.a(new v<T>(executor, listener));
        f();
        return this;
    }

    /** addOnFailureListener(Executor, OnFailureListener) */
    public g<T> a(Executor executor, d listener) {
        b.a(new FailureListener(executor, listener));
        f();
        return this;
    }

    /** flushIfComplete */
    public void f() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    /** Stand-in for Play services' TaskOnStopCallback: cancels an activity's success listeners when it stops. */
    public static class a extends LifecycleCallback {

        private final List<v<?>> listeners = new ArrayList<>();

        public a(k fragment) {
            super(fragment);
            fragment.a("TaskOnStopCallback", this);
        }

        public synchronized void a(v<?> listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void b() {
            for (v<?> listener : listeners) {
                listener.cancel();
            }
            listeners.clear();
        }
    }
}
