package tasks;

import java.util.ArrayDeque;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): the listeners waiting on one task. Each is handed the task once,
 * when the queue is flushed after the task completes.
 */
public final class ListenerQueue {
    public final ArrayDeque entries;

    public ListenerQueue() {
        this.entries = new ArrayDeque();
    }

    public void add(QueuedListener entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    /**
     * Unlike Play services, flushes may overlap here.
     */
    public void flush(TaskImpl task) {
        while (true) {
            QueuedListener entry;
            synchronized (entries) {
                entry = (QueuedListener) entries.poll();
            }
            if (entry == null) {
                return;
            }
            entry.deliver(task);
        }
    }
}
