package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): work that runs on a task's outcome.
 */
public interface Continuation {
    Object then(Task task) throws Exception;
}
