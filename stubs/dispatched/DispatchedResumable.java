package dispatched;

import continuations.InterceptableResumable;
import dispatch.CoroutineDispatcher;
import coroutines.Resumable;

/**
 * Stand-in for kotlinx.coroutines, in the shape the app's merged code calls (the real
 * library's names differ): a continuation whose resumption runs on a dispatcher.
 */
public final class DispatchedResumable implements Resumable {
    public final CoroutineDispatcher dispatcher;
    public final InterceptableResumable continuation;

    public DispatchedResumable(CoroutineDispatcher dispatcher, InterceptableResumable continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }
}
