package schedule;

import model.WorkItem;

/**
 * Stand-in for androidx.work, which is not served here: schedules work.
 */
public interface Scheduler {
    void schedule(WorkItem workItem);
}
