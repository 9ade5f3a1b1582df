package calls;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): keeps the calls still waiting on a connection.
 */
public final class CallTracker {
}
