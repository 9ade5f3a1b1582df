package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): hears a task's result.
 */
public interface SuccessListener {
}
