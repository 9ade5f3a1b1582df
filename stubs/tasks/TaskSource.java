package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: the side that completes
 * a task.
 */
public final class TaskSource {
    public final TaskImpl task;

    public TaskSource() {
        this.task = new TaskImpl();
    }
}
