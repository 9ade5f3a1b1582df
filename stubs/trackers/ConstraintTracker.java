package trackers;

/**
 * Stand-in for androidx.work, which is not served here: follows one device state (battery,
 * network, storage) that work may wait for.
 */
public final class ConstraintTracker {
    public Object currentState;
}
