package state;

/**
 * Stand-in for a library class that is not served here; the app never creates one.
 */
public final class StateHolder {
}
