package tasks;

import handler.MainExecutor;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): the executor that runs listeners on the main thread.
 */
public final class TaskExecutors {
    public static final MainExecutor MAIN_THREAD = new MainExecutor();
}
