package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' ConnectionResult: how a connection to a service ended; code
 * 0 is success.
 */
public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + "}";
    }
}
