package androidx.work.impl.workers;

import future.SettableFuture;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): a worker that runs another one while its constraints hold. j is its
 * lock, k whether the constraints stopped holding, l its result.
 */
public final class ConstraintTrackingWorker {
    public final Object j;
    public volatile boolean k;
    public final SettableFuture l;

    public ConstraintTrackingWorker() {
        this.j = new Object();
        this.l = new SettableFuture();
    }
}
