package lambdas;

/**
 * Stand-in for the Kotlin standard library's function base, in the shape the app's merged code calls (the
 * real library's names differ): a function that tells its number of arguments.
 */
public interface ArityFunction {
    int getArity();
}
