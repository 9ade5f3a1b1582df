package coroutine;

/**
 * Stand-in for the Kotlin standard library's empty coroutine context, which is not served here.
 */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
