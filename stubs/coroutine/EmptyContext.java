package coroutine;

/**
 * Stand-in for the Kotlin standard library's empty coroutine context, in the shape the app's merged
 * code calls (the real library's names differ).
 */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
