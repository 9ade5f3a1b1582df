package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Stand-in for Google Play services' API client, in the shape the app's merged code calls
 * (the real library's names differ).
 */
public interface e_2 {
    boolean requiresSignIn();

    Set getScopesForConnectionlessNonSignIn();

    /**
     * Asks the service for its interface, signed in with the accessor when there is one.
     */
    void getRemoteService(IAccountAccessor accountAccessor, Set scopes);

    void disconnect();

    void disconnect(String reason);
}
