package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException, which is not served here: a call failed with
 * this status.
 */
public final class h_2 extends Exception {
    public final Status d;

    public h_2(Status status) {
        super(String.valueOf(status.d));
        this.d = status;
    }
}
