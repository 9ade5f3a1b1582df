package app.threading;

import java.util.concurrent.Executor;

/**
 * The background executor: runs each task on the shared TaskRunner's pool.
 */
public final class WallpaperDetailClickListener implements Executor {
    public final int selector;

    public WallpaperDetailClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public void execute(Runnable runnable) {
        TaskRunner.getInstance().runInBackground(runnable);
    }
}
