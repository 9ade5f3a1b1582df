package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException: a call failed with this status.
 */
public final class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message is the bare code; Play services' ApiException also appends the status
        // message.
        super(String.valueOf(status.statusCode));
        this.status = status;
    }
}
