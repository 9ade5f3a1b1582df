/*
 * Each new pool thread gets the next number from an atomic counter starting at 0. Names stay
 * unique even when threads are created concurrently, and the runnable runs as given.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the background pool's threads, named arch_disk_io_0, arch_disk_io_1, ...
 */
public final class PoolThreadFactory implements ThreadFactory {
    public final ThreadHelper helper;
    public final AtomicInteger counter;

    public PoolThreadFactory(ThreadHelper helper) {
        this.helper = helper;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format("arch_disk_io_%d", counter.getAndIncrement()));
        return thread;
    }
}
