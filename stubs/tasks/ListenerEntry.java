package tasks;

import java.util.concurrent.Executor;

import app.work.tasks.WrappedTaskRunnable;

import handler.MainExecutor;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): a listener waiting on a task, called on its executor. Kind 0 hears
 * success, 1 failure and 2 cancelling.
 */
public final class ListenerEntry implements QueuedListener {
    public final Executor executor;
    public final Object listener;
    public final int kind;
    public final Object lock;

    public ListenerEntry(MainExecutor executor, ContinuationListener listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
        this.lock = new Object();
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.kind = 1;
        this.lock = new Object();
    }

    public ListenerEntry(MainExecutor executor, ContinuationListener listener) {
        this.executor = executor;
        this.listener = listener;
        this.kind = 2;
        this.lock = new Object();
    }

    @Override
    public void deliver(TaskImpl task) {
        if (kind == 0) {
            if (task.isSuccessful()) {
                executor.execute(new WrappedTaskRunnable(21, this, task));
            }
        } else if (kind == 1) {
            if (!task.isSuccessful() && !task.canceled) {
                executor.execute(new WrappedTaskRunnable(20, this, task));
            }
        } else if (task.canceled) {
            executor.execute(((ContinuationListener) listener)::onCanceled);
        }
    }
}
