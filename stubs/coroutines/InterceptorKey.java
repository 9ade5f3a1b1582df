package coroutines;

/**
 * Stand-in for the Kotlin standard library's key of the continuation interceptor in a coroutine context, in the shape
 * the app's merged code calls (the real library's names differ).
 */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
