package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Stand-in for Google Play services' Api, with only its client interface.
 */
public final class Api {
    /**
     * The client of one service.
     */
    public interface Client {
        boolean requiresSignIn();

        Set getScopesForConnectionlessNonSignIn();

        /**
         * Asks the service for its interface, signed in with the accessor when there is one.
         */
        void getRemoteService(IAccountAccessor accountAccessor, Set scopes);

        void disconnect();

        void disconnect(String reason);
    }
}
