package coroutines;

/**
 * Stand-in for the Kotlin standard library's coroutine context element, in the shape the app's merged code
 * calls (the real library's names differ).
 */
public interface ContextElement {
}
