package continuations;

import coroutines.ExecutionContext;
import coroutines.Resumable;

/**
 * Stand-in for the Kotlin standard library's continuation that runs in a context, in the shape the app's
 * merged code calls (the real library's names differ): it keeps the intercepted form of itself
 * once it is made.
 */
public abstract class InterceptableResumable extends BaseResumable {
    public final ExecutionContext context;
    public Resumable interceptedContinuation;

    public InterceptableResumable(ExecutionContext context) {
        this.context = context;
    }
}
