package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: hears a task's failure.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
