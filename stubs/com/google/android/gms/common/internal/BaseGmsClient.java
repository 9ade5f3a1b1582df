package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): a client of one service. The telemetry settings come with the
 * connection info, when the service has sent it.
 */
public abstract class BaseGmsClient {
    public final int serviceId;
    public ConnectionTelemetryConfiguration telemetryConfiguration;
    public boolean connecting;

    public BaseGmsClient(int serviceId) {
        this.serviceId = serviceId;
    }

    public ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    public int getGCoreServiceId() {
        return serviceId;
    }

    public boolean hasConnectionInfo() {
        return telemetryConfiguration != null;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
