package schedule;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): holds delayed work back until its start time, then hands it to the
 * scheduler it delegates to.
 */
public final class WorkScheduler {
    public static final String TAG = "WM-DelayedWorkTracker";
    public final Scheduler delegate;

    public WorkScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }
}
