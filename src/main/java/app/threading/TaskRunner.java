/*
 * A lazily created singleton that hands work to one ThreadHelper. Background runnables go to its
 * thread pool, and main-thread runnables go to its main-looper Handler.
 */
package app.threading;

public final class TaskRunner {
    public static final BackgroundExecutor backgroundExecutor;
    public static volatile TaskRunner instance;
    public final ThreadHelper helper;

    static {
        backgroundExecutor = new BackgroundExecutor(1);
    }

    public TaskRunner() {
        this.helper = new ThreadHelper();
    }

    public static TaskRunner getInstance() {
        // Double-checked locking: once instance is set, the volatile read skips the lock. The
        // second check under the lock keeps racing first callers from creating two runners.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }

    public void runInBackground(Runnable runnable) {
        this.helper.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        this.helper.postToMain(runnable);
    }
}
