package tasks;

import handler.MainExecutor;

/**
 * Stand-in for Google Play services' tasks, which are not served here: the executor that runs
 * listeners on the main thread.
 */
public final class TaskExecutors {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
