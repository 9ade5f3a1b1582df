package com.google.android.gms.common.internal;

import android.os.IBinder;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the account accessor of another process, reached through its binder.
 */
public final class AccountAccessorProxy implements IAccountAccessor {
    public final IBinder remote;
    public final String descriptor;

    public AccountAccessorProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
