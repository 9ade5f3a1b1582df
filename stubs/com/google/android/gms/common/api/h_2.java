package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException, in the shape the app's merged code
 * calls (the real library's names differ): a call failed with this status.
 */
public final class h_2 extends Exception {
    public final Status d;

    public h_2(Status status) {
        super(String.valueOf(status.d));
        this.d = status;
    }
}
