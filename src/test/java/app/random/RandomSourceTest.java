/*
 * Checks two random sources. The default source is a ThreadLocalRandomSource, and draws from
 * SERIALIZABLE stay within a fixed range. RandomHolderSource hands the same Random back on
 * repeated calls from one thread and a different one on another thread.
 */
package app.random;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import app.random2.ThreadLocalRandomSource;

@RunWith(RobolectricTestRunner.class)
public class RandomSourceTest {
    @Test
    public void defaultSourceDrawsBelowItsBound() {
        assertTrue(RandomSource.DEFAULT instanceof ThreadLocalRandomSource);
        for (int i = 0; i < 1000; i++) {
            int drawn = RandomSource.SERIALIZABLE.nextBoundedInt();
            // Each of the 1000 draws must be at least 0 and below 2147418112.
            assertTrue(drawn >= 0 && drawn < 2147418112);
        }
    }

    @Test
    public void holderSourceKeepsOneRandomPerThread() throws Exception {
        RandomHolderSource source = new RandomHolderSource();
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        Random[] other = new Random[1];
        // A one-element array carries the other thread's Random out of the lambda; join orders
        // that write before the check.
        Thread thread = new Thread(() -> other[0] = source.getRandom());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
    }
}
