package com.google.android.gms.common.internal;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the answer to resolving the signed-in account, with the account
 * accessor's binder.
 */
public final class zav {
    public final IBinder e;
    public final ConnectionResult f;

    public zav(IBinder accountAccessor, ConnectionResult result) {
        this.e = accountAccessor;
        this.f = result;
    }
}
