package work;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): a worker's result that asks for the work to be retried.
 */
public final class WorkResult {
}
