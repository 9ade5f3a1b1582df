package app.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The API 28 way to make a handler whose messages are not held behind sync barriers.
 */
public final class HandlerHelper {
    /**
     * Handler.createAsync exists only from API 28; calling it on an older device throws
     * NoSuchMethodError.
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
