package app.connection;

/**
 * Stand-in for a Google Play services class, in the shape the app's merged code calls
 * (the real library's names differ); the app never creates one.
 */
public final class ConnectionTask {
}
