package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): hears that a task ended, however it ended.
 */
public interface CompleteListener {
    void onComplete(Task task);
}
