package dispatch;

import coroutines.ContextElement;

import java.util.concurrent.Executor;

/**
 * Stand-in for kotlinx.coroutines, in the shape the app's merged code calls (the real
 * library's names differ): runs coroutine work on an executor; it is the continuation
 * interceptor of the coroutine contexts it is in.
 */
public final class CoroutineDispatcher implements ContextElement {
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
