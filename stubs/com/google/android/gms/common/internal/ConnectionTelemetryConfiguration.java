package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): what one service lets its clients log. e turns call logging on and f
 * call timing; g lists the only method keys to log (or is null), i the keys not to log, h how many
 * calls one connection logs at most.
 */
public final class ConnectionTelemetryConfiguration {
    public final boolean e;
    public final boolean f;
    public final int[] g;
    public final int h;
    public final int[] i;

    public ConnectionTelemetryConfiguration(boolean e, boolean f, int[] g, int h, int[] i) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
