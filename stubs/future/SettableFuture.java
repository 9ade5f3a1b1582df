package future;

/**
 * Stand-in for androidx.work's SettableFuture: a result set once, either as a value or as another
 * pending result that supplies it.
 */
public final class SettableFuture implements PendingResult {
    public Object value;
    public PendingResult source;

    public void set(Object value) {
        // Later calls overwrite here; androidx.work ignores them.
        this.value = value;
    }

    public void setFuture(PendingResult source) {
        this.source = source;
    }
}
