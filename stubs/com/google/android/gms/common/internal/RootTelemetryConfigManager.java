package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' RootTelemetryConfigManager: holds the device-wide telemetry
 * settings, null until the service sends them.
 */
public final class RootTelemetryConfigManager {
    public static final RootTelemetryConfigManager instance = new RootTelemetryConfigManager();
    public RootTelemetryConfiguration config;

    public static RootTelemetryConfigManager getInstance() {
        return instance;
    }
}
