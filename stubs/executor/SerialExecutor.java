package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): runs its queued tasks one after another on the executor.
 */
public final class SerialExecutor {
    public final Executor executor;
    public final ArrayDeque tasks;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
    }

    public void scheduleNext() {
        synchronized (tasks) {
            active = (Runnable) tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
