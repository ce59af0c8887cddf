package s1.j.b.b.j;

import java.util.ArrayDeque;

/** Stand-in for Play services' task listener queue: each listener is told once, when the task is complete. */
public class ListenerQueue {

    private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public void a(CompletionListener listener) {
        queue.add(listener);
    }

    /** flush: tells and removes every listener waiting. */
    public void b(c0<?> task) {
        CompletionListener listener;
        while ((listener = queue.poll()) != null) {
            listener.a(task);
        }
    }
}
