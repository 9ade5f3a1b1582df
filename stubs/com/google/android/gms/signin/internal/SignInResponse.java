package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/**
 * Stand-in for Google Play services' SignInResponse: the answer to a sign-in, with the account
 * resolved after it.
 */
public final class SignInResponse {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    public SignInResponse(ConnectionResult result, ResolveAccountResponse resolveAccountResponse) {
        this.connectionResult = result;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
