package app.connection;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the connection of one client to its service, with the listeners
 * registered on it and the calls it logged.
 */
public final class ClientConnection {
    public final com.google.android.gms.common.api.Api.Client client;
    public final HashMap listeners;
    public int loggedInvocations;
    public ConnectionResult failure;

    public ClientConnection(com.google.android.gms.common.api.Api.Client client) {
        this.client = client;
        this.listeners = new HashMap();
    }

    /**
     * Keeps the result that ended the connection.
     */
    public void handleConnectionFailed(ConnectionResult result, Exception exception) {
        this.failure = result;
    }
}
