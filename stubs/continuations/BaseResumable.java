package continuations;

import coroutines.Resumable;

/**
 * Stand-in for the Kotlin standard library's base of compiled suspending code, in the shape the app's merged
 * code calls (the real library's names differ): it makes a new run of itself that resumes the
 * given completion.
 */
public abstract class BaseResumable implements Resumable {
    public abstract Resumable create(Resumable completion);
}
