package compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services, in the shape the app's merged code calls (the real
 * library's names differ): binds a service whose callbacks run on the executor (API 29).
 */
public final class ApiCompat {
    public static boolean bindService(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
