package future;

/**
 * Stand-in for Guava's ListenableFuture, in the shape the app's merged code calls (the
 * real library's names differ): a result that comes later.
 */
public interface PendingResult {
}
