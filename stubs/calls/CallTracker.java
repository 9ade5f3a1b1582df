package calls;

/**
 * Stand-in for Google Play services, which is not served here: keeps the calls still waiting on
 * a connection.
 */
public final class CallTracker {
}
