/*
 * Reports one method invocation to telemetry when the task it listens to completes. onComplete
 * checks the manager and root configuration, finds the connection for apiKey and maps the task
 * outcome to a status code and a connection result code. It optionally adds timing and posts the
 * record, with its batching limits, to the manager's handler. findTelemetryConfiguration applies a
 * connected client's per-method filters and its per-connection logging cap.
 */
package app.connection;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import tasks.CompleteListener;
import tasks.Task;
import tasks.TaskImpl;

public final class TelemetryCallback implements CompleteListener {
    public final GoogleApiManager apiManager;
    public final int methodKey;
    public final ApiKey apiKey;
    /**
     * Timing is recorded only when startTimeMillis is above 0; startElapsedRealtime is the
     * matching elapsedRealtime reading used for the duration.
     */
    public final long startTimeMillis;
    public final long startElapsedRealtime;

    public TelemetryCallback(GoogleApiManager apiManager, int methodKey, ApiKey apiKey, long startTimeMillis, long startElapsedRealtime) {
        this.apiManager = apiManager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    /**
     * Returns the client's configuration only if method telemetry is on, methodKey passes its
     * filters and the connection is under its cap; null makes onComplete drop the record.
     */
    public static ConnectionTelemetryConfiguration findTelemetryConfiguration(ClientConnection connection, BaseGmsClient client, int methodKey) {
        ConnectionTelemetryConfiguration telemetryConfiguration = client.getTelemetryConfiguration();
        if (telemetryConfiguration == null || !telemetryConfiguration.methodInvocationTelemetryEnabled) {
            return null;
        }
        int[] allowlist = telemetryConfiguration.methodInvocationMethodKeyAllowlist;
        // A non-null allowlist takes precedence and the disallowlist is then ignored: allowlist
        // {5, 7} rejects key 6, and with no allowlist, disallowlist {6} rejects it too.
        if (allowlist != null) {
            boolean found = false;
            for (int key : allowlist) {
                if (key == methodKey) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        } else {
            int[] disallowlist = telemetryConfiguration.methodInvocationMethodKeyDisallowlist;
            if (disallowlist != null) {
                for (int key : disallowlist) {
                    if (key == methodKey) {
                        return null;
                    }
                }
            }
        }
        // The cap is exclusive: with 10 already logged and a maximum of 10, null is returned.
        if (connection.loggedInvocations < telemetryConfiguration.maxMethodInvocationsLogged) {
            return telemetryConfiguration;
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        // Logging stops when the manager refuses it or the root configuration turns method
        // telemetry off; a missing root configuration does not block it.
        if (!this.apiManager.canLogTelemetry()) {
            return;
        }
        RootTelemetryConfiguration rootTelemetryConfiguration = com.google.android.gms.common.internal.RootTelemetryConfigManager.getInstance().config;
        if (rootTelemetryConfiguration != null && !rootTelemetryConfiguration.methodInvocationTelemetryEnabled) {
            return;
        }
        ClientConnection connection = (ClientConnection) this.apiManager.connections.get(this.apiKey);
        if (connection != null) {
            com.google.android.gms.common.api.Api.Client client = connection.client;
            if (client instanceof BaseGmsClient) {
                BaseGmsClient gmsClient = (BaseGmsClient) client;
                boolean logTiming = this.startTimeMillis > 0L;
                int gCoreServiceId = gmsClient.getGCoreServiceId();
                int telemetryVersion;
                int batchPeriodMillis;
                int maxMethodInvocations;
                // The root configuration supplies the version, batch period and batch cap, and its
                // timing flag narrows logTiming. For a client with connection info that is not
                // connecting, a per-connection configuration must exist and replaces both the
                // timing flag and the cap.
                if (rootTelemetryConfiguration != null) {
                    logTiming &= rootTelemetryConfiguration.methodTimingTelemetryEnabled;
                    batchPeriodMillis = rootTelemetryConfiguration.batchPeriodMillis;
                    maxMethodInvocations = rootTelemetryConfiguration.maxMethodInvocationsInBatch;
                    telemetryVersion = rootTelemetryConfiguration.version;
                    if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
                        ConnectionTelemetryConfiguration configuration = findTelemetryConfiguration(connection, gmsClient, this.methodKey);
                        if (configuration == null) {
                            return;
                        }
                        logTiming = configuration.methodTimingTelemetryEnabled && this.startTimeMillis > 0L;
                        maxMethodInvocations = configuration.maxMethodInvocationsLogged;
                    }
                } else {
                    telemetryVersion = 0;
                    maxMethodInvocations = 100;
                    batchPeriodMillis = 5000;
                }
                GoogleApiManager manager = this.apiManager;
                int statusCode = 0;
                int connectionResultCode;
                // Success gives 0 and 0; cancellation gives 100 and -1; an ApiException gives its
                // status code and its connection result's code or -1; any other failure gives 101
                // and -1.
                if (task.isSuccessful()) {
                    connectionResultCode = 0;
                } else if (((TaskImpl) task).canceled) {
                    statusCode = 100;
                    connectionResultCode = -1;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof com.google.android.gms.common.api.ApiException) {
                        Status status = ((com.google.android.gms.common.api.ApiException) exception).status;
                        statusCode = status.statusCode;
                        ConnectionResult connectionResult = status.connectionResult;
                        connectionResultCode = connectionResult == null ? -1 : connectionResult.statusCode;
                    } else {
                        statusCode = 101;
                        connectionResultCode = -1;
                    }
                }
                long startTime;
                long currentTimeMillis;
                int elapsed;
                // Elapsed time uses the monotonic elapsedRealtime clock, truncated to int; without
                // timing, both times are 0 and elapsed is -1.
                if (logTiming) {
                    startTime = this.startTimeMillis;
                    currentTimeMillis = System.currentTimeMillis();
                    elapsed = (int) (SystemClock.elapsedRealtime() - this.startElapsedRealtime);
                } else {
                    startTime = 0L;
                    currentTimeMillis = 0L;
                    elapsed = -1;
                }
                MethodInvocation methodInvocation = new MethodInvocation(this.methodKey, statusCode, connectionResultCode, startTime, currentTimeMillis, null, null, gCoreServiceId, elapsed);
                Handler handler = manager.handler;
                // Posting through the handler queues the record to be processed on the handler's
                // thread rather than inside this completion callback.
                handler.sendMessage(handler.obtainMessage(18, new TelemetryMessage(methodInvocation, telemetryVersion, batchPeriodMillis, maxMethodInvocations)));
            }
        }
    }
}
