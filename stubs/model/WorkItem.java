package model;

/**
 * Stand-in for androidx.work, which is not served here: one piece of work to schedule.
 */
public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
