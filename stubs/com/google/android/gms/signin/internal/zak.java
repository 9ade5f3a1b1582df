package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the answer to a sign-in, with the account resolved after it.
 */
public final class zak {
    public final ConnectionResult e;
    public final zav f;

    public zak(ConnectionResult result, zav resolveAccountResponse) {
        this.e = result;
        this.f = resolveAccountResponse;
    }
}
