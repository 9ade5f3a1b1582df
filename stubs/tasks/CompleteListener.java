package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: hears that a task ended,
 * however it ended.
 */
public interface CompleteListener {
    void onComplete(Task task);
}
