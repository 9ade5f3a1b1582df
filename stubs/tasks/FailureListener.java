package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): hears a task's failure.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
