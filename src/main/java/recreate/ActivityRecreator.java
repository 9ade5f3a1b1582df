package recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The platform's hidden methods that stop an activity, found once by reflection; null where the
 * platform has none.
 */
public final class ActivityRecreator {
    /**
     * Each signature is looked up on its own, so either field can be null while the other is set.
     * Callers check before invoking.
     */
    public static final Method performStopWithReason = find(IBinder.class, Boolean.TYPE, String.class);
    public static final Method performStop = find(IBinder.class, Boolean.TYPE);

    private static Method find(Class... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
