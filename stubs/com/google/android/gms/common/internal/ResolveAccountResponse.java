package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' ResolveAccountResponse: the answer to resolving the
 * signed-in account, with the account accessor's binder.
 */
public final class ResolveAccountResponse {
    public final IBinder accountAccessor;
    public final ConnectionResult connectionResult;

    public ResolveAccountResponse(IBinder accountAccessor, ConnectionResult result) {
        this.accountAccessor = accountAccessor;
        this.connectionResult = result;
    }
}
