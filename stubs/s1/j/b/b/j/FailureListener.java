package s1.j.b.b.j;

import java.util.concurrent.Executor;

/** Stand-in for Play services' failure completion listener: runs the failure listener on its executor. */
public class FailureListener implements CompletionListener {

    private final Executor executor;
    private final d listener;

    public FailureListener(Executor executor, d listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void a(final c0<?> task) {
        if (task.exception == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(task.exception);
            }
        });
    }
}
