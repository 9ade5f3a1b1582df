package factory;

import android.os.Build;

import app.random.RandomHolderSource;
import app.random.RandomSource;
import app.random2.ThreadLocalRandomSource;

/**
 * Stand-in for the Kotlin standard library's platform implementations, in the shape the app's
 * merged code calls (the real library's names differ): they pick the default random source for
 * the running Android version.
 */
public final class RandomSourceFactory {
    public static final RandomSourceFactory INSTANCE = new RandomSourceFactory();

    /**
     * From API 34 the calling thread's ThreadLocalRandom; before it, a Random kept per thread.
     */
    public RandomSource defaultRandom() {
        if (Build.VERSION.SDK_INT >= 34) {
            return new ThreadLocalRandomSource();
        }
        return new RandomHolderSource();
    }
}
