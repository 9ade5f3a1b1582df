package trackers;

/**
 * Stand-in for androidx.work, in the shape the app's merged code calls (the real
 * library's names differ): follows one device state (battery, network, storage) that work may wait
 * for.
 */
public final class ConstraintTracker {
    public Object currentState;
}
