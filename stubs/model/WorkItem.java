package model;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): one piece of work to schedule.
 */
public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}
