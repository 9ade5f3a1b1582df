package functions;

/**
 * Stand-in for the Kotlin standard library's function of two arguments, in the shape the app's merged code
 * calls (the real library's names differ).
 */
public interface Function2Type {
}
