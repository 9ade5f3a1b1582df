package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: work that runs on a
 * task's outcome.
 */
public interface Continuation {
    Object then(Task task) throws Exception;
}
