package androidx.work.impl.workers;

import future.SettableFuture;

/**
 * Stand-in for androidx.work's ConstraintTrackingWorker: a worker that runs another one while its
 * constraints hold. Its lock guards constraintsUnmet, whether the constraints stopped holding, and
 * the future that takes its result.
 */
public final class ConstraintTrackingWorker {
    public final Object lock;
    public volatile boolean constraintsUnmet;
    public final SettableFuture future;

    public ConstraintTrackingWorker() {
        this.lock = new Object();
        this.future = new SettableFuture();
    }
}
