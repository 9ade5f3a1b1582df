package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: a listener waiting in a
 * task's queue, handed the task when it completes.
 */
public interface QueuedListener {
    void deliver(TaskImpl task);
}
