package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): a task completed once, with a result, an exception or by
 * cancelling. Its queued listeners hear it on completion.
 */
public final class TaskImpl extends Task {
    public final Object lock;
    public final ListenerQueue listenerQueue;
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public TaskImpl() {
        this.lock = new Object();
        this.listenerQueue = new ListenerQueue();
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Object getResult() {
        // Play services throws for an incomplete or canceled task; not here.
        synchronized (lock) {
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object result) {
        // Completing twice overwrites; Play services throws.
        synchronized (lock) {
            complete = true;
            this.result = result;
        }
        listenerQueue.flush(this);
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            complete = true;
            this.exception = exception;
        }
        listenerQueue.flush(this);
    }

    /**
     * Cancels the task unless it is already complete.
     */
    public void cancel() {
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
    }

    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }
}
