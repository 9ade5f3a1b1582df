/*
 * Checks that TaskRunner is a single shared instance and that its background executor runs work
 * off the main thread on pool threads named with the arch_disk_io_ prefix. Work given to
 * runOnMainThread is posted rather than run inline, so it runs only when the main looper is idled.
 */
package app.threading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void runsOnThePoolAndOnTheMainThread() throws Exception {
        TaskRunner runner = TaskRunner.getInstance();
        assertSame(runner, TaskRunner.getInstance());
        String[] thread = new String[1];
        // The latch lets the test wait up to 5 s for the pool task to finish.
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.backgroundExecutor.execute(() -> {
            thread[0] = (runner.helper.isMainThread() ? "main " : "") + Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // A task on the main thread would get the prefix "main " and fail the startsWith check, as
        // would a thread from another pool.
        assertTrue(thread[0], thread[0].startsWith("arch_disk_io_"));

        boolean[] ranOnMain = new boolean[1];
        runner.runOnMainThread(() -> ranOnMain[0] = runner.helper.isMainThread());
        // Still false here because the work was only posted.
        assertFalse(ranOnMain[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(ranOnMain[0]);
    }
}
