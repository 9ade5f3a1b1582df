package schedule;

import model.WorkItem;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): schedules work.
 */
public interface Scheduler {
    void schedule(WorkItem workItem);
}
