package app.threading;

import java.util.concurrent.Executor;

/**
 * The background executor: runs each task on the shared TaskRunner's pool.
 */
public final class BackgroundExecutor implements Executor {
    public final int selector;

    public BackgroundExecutor(int selector) {
        this.selector = selector;
    }

    @Override
    public void execute(Runnable runnable) {
        // The task is handed to TaskRunner's shared instance; this executor keeps no queue of its
        // own.
        TaskRunner.getInstance().runInBackground(runnable);
    }
}
