/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomSourceBase, so each
 * thread draws from its own generator without contending on a shared one.
 */
package app.random2;

import app.random.RandomSourceBase;

import com.google.android.gms.common.internal.n_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random getRandom() {
        // The instance belongs to the calling thread, so each thread should call getRandom itself
        // rather than receive another thread's result.
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        n_2.l(threadLocalRandomCurrent, "current()");
        return threadLocalRandomCurrent;
    }
}
