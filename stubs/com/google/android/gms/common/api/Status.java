package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the status code of a call and the connection result that caused it, if
 * any.
 */
public final class Status {
    public final int d;
    public final ConnectionResult g;

    public Status(int statusCode, ConnectionResult connectionResult) {
        this.d = statusCode;
        this.g = connectionResult;
    }
}
