package future;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): a result set once, either as a value or as another pending result that
 * supplies it.
 */
public final class SettableFuture implements PendingResult {
    public Object value;
    public PendingResult source;

    public void i(Object value) {
        this.value = value;
    }

    public void k(PendingResult source) {
        this.source = source;
    }
}
