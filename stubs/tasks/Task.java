package tasks;

/**
 * Stand-in for Google Play services' tasks, which are not served here: the outcome of work that
 * ends later.
 */
public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
