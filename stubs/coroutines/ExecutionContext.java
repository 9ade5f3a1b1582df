package coroutines;

/**
 * Stand-in for the Kotlin standard library's coroutine context, in the shape the app's merged code calls
 * (the real library's names differ): its elements by key, null for a key it lacks.
 */
public interface ExecutionContext {
    Object get(InterceptorKey key);
}
