package work;

import android.util.Log;

/**
 * Stand-in for two library classes that were merged into one: androidx.work's logger, and Glide's
 * choice of what to do with a throwable a request left uncaught (mode 16 ignores it, 17 logs it,
 * any other throws it).
 */
public final class LogPolicy {
    public static final LogPolicy logger = new LogPolicy(Log.INFO);
    public final int mode;

    public LogPolicy(int mode) {
        this.mode = mode;
    }

    public static LogPolicy get() {
        return logger;
    }

    /**
     * Logs the message when the logger's level lets debug messages through.
     */
    public void debug(String tag, String message) {
        if (mode <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
