package app.connection;

import java.util.Set;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): signs a client in, then hands the account to the client's connection
 * handler.
 */
public final class SignInCoordinator {
    public final ConnectionHandler callback;
    public final com.google.android.gms.common.api.Api.Client signInClient;
    public final Set scopes;

    public SignInCoordinator(ConnectionHandler callback, com.google.android.gms.common.api.Api.Client signInClient, Set scopes) {
        this.callback = callback;
        this.signInClient = signInClient;
        this.scopes = scopes;
    }
}
