package work;

/**
 * Stand-in for androidx.work, which is not served here: a worker's result that asks for the work
 * to be retried.
 */
public final class WorkResult {
}
