package s1.j.b.b.j;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/** Stand-in for Play services' success completion listener (obfuscated v): runs the success listener on its executor. */
public class v<T> implements CompletionListener {

    private final Executor executor;
    private OnSuccessListener listener;

    public v(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final c0<?> task) {
        if (task.exception != null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(task.result);
                }
            }
        });
    }

    /** cancel(): the listener is not called any more. */
    public void cancel() {
        listener = null;
    }
}
