package dispatch;

import java.util.concurrent.Executor;

/**
 * Stand-in for kotlinx.coroutines, in the shape the first commit's merged code calls (the real
 * library's names differ): runs coroutine work on an executor.
 */
public final class CoroutineDispatcher {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean isDispatchNeeded() {
        return true;
    }

    public void dispatch(BoundedDispatcher context, Runnable block) {
        executor.execute(block);
    }
}
