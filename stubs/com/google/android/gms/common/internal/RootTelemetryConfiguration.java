package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): the device-wide telemetry settings. d is the version, e turns call
 * logging on and f call timing; g is the batch period in milliseconds and h the most calls in one
 * batch.
 */
public final class RootTelemetryConfiguration {
    public final int d;
    public final boolean e;
    public final boolean f;
    public final int g;
    public final int h;

    public RootTelemetryConfiguration(int d, boolean e, boolean f, int g, int h) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
