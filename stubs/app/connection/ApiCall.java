package app.connection;

import com.google.android.gms.common.Feature;

import calls.CallTracker;
import tasks.TaskSource;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): one call to a service, run on its client connection; its outcome
 * completes the task source.
 */
public abstract class ApiCall {
    public final int callType;
    public final TaskSource taskSource;

    public ApiCall(int callType, TaskSource taskSource) {
        this.callType = callType;
        this.taskSource = taskSource;
    }

    public abstract void track(CallTracker callTracker, boolean succeeded);

    public abstract boolean shouldAutoResolve(ClientConnection connection);

    public abstract Feature[] getRequiredFeatures(ClientConnection connection);

    public abstract void run(ClientConnection connection);
}
