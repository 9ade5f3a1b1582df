package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): the side that completes a task.
 */
public final class TaskSource {
    public final TaskImpl task;

    public TaskSource() {
        this.task = new TaskImpl();
    }
}
