package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: the result of a failed
 * task was asked for; the cause is the task's exception.
 */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
