/*
 * Runs tasks on a fixed pool of four worker threads, or posts them to the main thread through a
 * Handler. That Handler is created on the first post.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadHelper {
    public volatile Handler mainHandler;
    public final Object lock;
    public final ExecutorService threadPool;

    public ThreadHelper() {
        this.lock = new Object();
        // With a fixed pool of four threads, extra tasks wait in the pool's queue until a thread
        // is free.
        threadPool = Executors.newFixedThreadPool(4, new PoolThreadFactory(this));
    }

    /**
     * On API 28 and later this uses HandlerHelper.createAsync. Earlier versions reach Handler's
     * hidden three-argument constructor by reflection, passing true for the boolean. If reflection
     * fails, it falls back to a plain Handler on the same looper, so posting still works.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerHelper.createAsync(looper);
        }
        try {
            Constructor ctor = Handler.class.getDeclaredConstructor(
                Looper.class,
                Handler.Callback.class,
                Boolean.TYPE
            );
            return (Handler) ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException |
                 InstantiationException |
                 NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }

    public void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }


    public boolean isMainThread() {
        Looper main = Looper.getMainLooper();

        // This compares the main looper's thread with the calling thread.
        if (main.getThread() == Thread.currentThread()) {
            return true;
        }
        return false;
    }

    public void postToMain(Runnable runnable) {
        // The handler is created lazily with double-checked locking on lock. mainHandler is
        // volatile, so other threads see the finished Handler once it is set.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }

        mainHandler.post(runnable);
    }
}
