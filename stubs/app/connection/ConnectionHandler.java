package app.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): follows one client's connection and sign-in. The account accessor and
 * scopes are known once sign-in succeeds.
 */
public final class ConnectionHandler {
    public final GoogleApiManager manager;
    public final ApiKey apiKey;
    public final com.google.android.gms.common.api.Api.Client client;
    public boolean connected;
    public IAccountAccessor accountAccessor;
    public Set scopes;

    public ConnectionHandler(GoogleApiManager manager, ApiKey apiKey, com.google.android.gms.common.api.Api.Client client) {
        this.manager = manager;
        this.apiKey = apiKey;
        this.client = client;
    }

    /**
     * A failed sign-in fails the client's connection.
     */
    public void onSignInFailed(ConnectionResult result) {
        ClientConnection connection = (ClientConnection) manager.connections.get(apiKey);
        if (connection != null) {
            connection.handleConnectionFailed(result, null);
        }
    }
}
