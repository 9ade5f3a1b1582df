package app.connection;

import com.google.android.gms.common.internal.MethodInvocation;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): one call's telemetry record, sent to the manager to be logged in a
 * batch.
 */
public final class TelemetryMessage {
    public final MethodInvocation methodInvocation;
    public final int telemetryVersion;
    public final int batchPeriodMillis;
    public final int maxMethodInvocations;

    public TelemetryMessage(MethodInvocation methodInvocation, int telemetryVersion, int batchPeriodMillis, int maxMethodInvocations) {
        this.methodInvocation = methodInvocation;
        this.telemetryVersion = telemetryVersion;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocations = maxMethodInvocations;
    }
}
