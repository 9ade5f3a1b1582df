package app.launcher;

import android.os.Handler;
import android.os.Looper;

import app.weather.DelayedTask;

/**
 * Counts quick taps: each tap re-posts resetTask, which sets the count back to 0 when no tap
 * follows in time.
 */
public final class TapCounter {
    public int count;
    public final Handler handler;
    public final DelayedTask resetTask;

    public TapCounter() {
        // Bound to the main looper, so resetTask runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        resetTask = new DelayedTask(this);
    }
}
