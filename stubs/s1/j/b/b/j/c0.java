package s1.j.b.b.j;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Stand-in for Play services' task implementation (obfuscated c0): completed once with a result or a failure; its listeners then run. */
public class c0<T> extends Task<T> {

    public final ListenerQueue b = new ListenerQueue();
    private boolean complete;
    T result;
    Exception exception;

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            throw exceptionType.cast(exception);
        }
        return result;
    }

    /** setResult */
    public void b(T value) {
        complete = true;
        result = value;
        b.b(this);
    }

    /** setException */
    public void a(Exception e) {
        complete = true;
        exception = e;
        b.b(this);
    }

    public void addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        b.a(new v<T>(executor, listener));
        f();
    }

    public void addOnFailureListener(final Executor executor, final OnFailureListener listener) {
        b.a(new CompletionListener() {
            @Override
            public void a(final c0<?> task) {
                if (task.exception != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(task.exception);
                        }
                    });
                }
            }
        });
        f();
    }

    /** flushIfComplete */
    public void f() {
        if (complete) {
            b.b(this);
        }
    }

    /** Stand-in for Play services' TaskOnStopCallback: cancels an activity's success listeners when it stops. */
    public static class a extends LifecycleCallback {

        private final List<v<?>> listeners = new ArrayList<>();

        public a(LifecycleFragment fragment) {
            fragment.addCallback("TaskOnStopCallback", this);
        }

        public void a(v<?> listener) {
            listeners.add(listener);
        }

        @Override
        public void onStop() {
            for (v<?> listener : listeners) {
                listener.cancel();
            }
        }
    }
}
