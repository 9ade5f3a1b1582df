package app.connection;

/**
 * Stand-in for a Google Play services class, which is not served here; the app never creates
 * one.
 */
public final class ConnectionTask {
}
