package coroutines;

/**
 * Stand-in for the Kotlin standard library's continuation, in the shape the app's merged code calls (the
 * real library's names differ): the rest of a suspended computation.
 */
public interface Resumable {
}
