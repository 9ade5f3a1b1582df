package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: hears a task's result.
 */
public interface SuccessListener {
}
