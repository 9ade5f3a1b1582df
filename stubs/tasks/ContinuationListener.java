package tasks;

/**
 * Stand-in for Google Play services' tasks, in the shape the app's merged code calls (the
 * real library's names differ): runs a continuation on a task's outcome and completes the result
 * task with what the continuation gives.
 */
public final class ContinuationListener implements SuccessListener, FailureListener {
    public final Continuation continuation;
    public final TaskImpl resultTask;

    public ContinuationListener(Continuation continuation, TaskImpl resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    public void onCanceled() {
        resultTask.cancel();
    }
}
