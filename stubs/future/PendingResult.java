package future;

/**
 * Stand-in for Guava's ListenableFuture, which is not served here: a result that comes later.
 */
public interface PendingResult {
}
