package handler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): runs work on the main thread.
 */
public final class MainExecutor implements Executor {
    public final Handler handler;

    public MainExecutor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
