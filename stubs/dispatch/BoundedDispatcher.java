package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for kotlinx.coroutines, in the shape the app's merged code calls (the real
 * library's names differ): a dispatcher that runs its queued work on another one with limited
 * parallelism.
 */
public final class BoundedDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue queue;

    public BoundedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.queue = new ConcurrentLinkedQueue();
    }

    /**
     * The next queued work, or null when there is none.
     */
    public Runnable nextTask() {
        return (Runnable) queue.poll();
    }
}
