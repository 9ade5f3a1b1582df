package state;

/**
 * Stand-in for a library class that the app's merged code names; the app never creates
 * one.
 */
public final class StateHolder {
}
