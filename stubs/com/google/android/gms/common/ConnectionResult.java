package com.google.android.gms.common;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): how a connection to a service ended; code 0 is success.
 */
public final class ConnectionResult {
    public final int e;

    public ConnectionResult(int statusCode) {
        this.e = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + e + "}";
    }
}
