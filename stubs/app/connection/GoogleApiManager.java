package app.connection;

import android.os.Handler;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Google Play services' API manager, in the shape the app's merged code
 * calls (the real library's names differ): the connections by API key, and the handler its work is
 * sent to.
 */
public final class GoogleApiManager {
    public final Handler handler;
    public final ConcurrentHashMap connections;

    public GoogleApiManager(Handler handler) {
        this.handler = handler;
        this.connections = new ConcurrentHashMap();
    }

    /**
     * Calls are logged unless the device-wide settings turn call logging off.
     */
    public boolean canLogTelemetry() {
        RootTelemetryConfiguration configuration = com.google.android.gms.common.internal.RootTelemetryConfigManager.getInstance().config;
        return configuration == null || configuration.methodInvocationTelemetryEnabled;
    }
}
