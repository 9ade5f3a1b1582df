package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): holds the device-wide telemetry settings, null until the service sends
 * them.
 */
public final class o_2 {
    public static final o_2 instance = new o_2();
    public RootTelemetryConfiguration a;

    public static o_2 a() {
        return instance;
    }
}
