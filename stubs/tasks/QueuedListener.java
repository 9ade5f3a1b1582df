package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): a listener waiting in a task's queue, handed the task when it
 * completes.
 */
public interface QueuedListener {
    void deliver(TaskImpl task);
}
