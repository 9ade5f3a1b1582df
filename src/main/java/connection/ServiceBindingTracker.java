/*
 * Process-wide singleton that binds and unbinds services and records each tracked
 * ServiceConnection in a concurrent map, so unbind can find the registered connection and drop its
 * entry. bind refuses a component whose package carries the stopped flag.
 * UntrackedServiceConnection instances bypass the map in both bind and unbind. On API 29 and
 * later, with an executor, binding goes through ApiCompat; otherwise it uses Context.bindService.
 * A failed or throwing bind removes the map entry again.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.UntrackedServiceConnection;
import com.google.android.gms.common.internal.n_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import compat.ApiCompat;
import pm.PackageManagerAccess;

public final class ServiceBindingTracker {
    public static volatile ServiceBindingTracker instance = null;
    public static final Object lock = new Object();
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    /**
     * Double-checked locking on a volatile field. The second null check inside the lock keeps two
     * racing threads from each creating an instance.
     */
    public static ServiceBindingTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceBindingTracker();
                }
            }
        }
        ServiceBindingTracker tracker = instance;
        n_2.h(tracker);
        return tracker;
    }

    public final boolean bind(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package that is not found is ignored and binding goes ahead. Only a present
                // package with FLAG_STOPPED makes bind return false.
                if ((PackageManagerAccess.forContext(context).getAppInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Untracked connections bypass tracking and are bound directly.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            Executor resolvedExecutor = optionalExecutor(executor);
            return (Build.VERSION.SDK_INT < 29 || resolvedExecutor == null) ? context.bindService(intent, serviceConnection, flags) : ApiCompat.bindService(flags, context, intent, serviceConnection, resolvedExecutor);
        }
        ConcurrentHashMap tracked = this.connections;
        // Key and value are the same object. putIfAbsent returns the existing value, and the map
        // stays unchanged when the key is already present.
        ServiceConnection previous = (ServiceConnection) tracked.putIfAbsent(serviceConnection, serviceConnection);
        // The warning fires only when an equal but distinct object is already stored. Binding the
        // very same object twice logs nothing.
        if (previous != null && serviceConnection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        Executor trackedExecutor = optionalExecutor(executor);
        try {
            boolean bound = (Build.VERSION.SDK_INT < 29 || trackedExecutor == null) ? context.bindService(intent, serviceConnection, flags) : ApiCompat.bindService(flags, context, intent, serviceConnection, trackedExecutor);
            if (bound) {
                return bound;
            }
            // The two-argument remove deletes the entry only while it still maps to this object. A
            // failed bind also drops an entry left by an earlier successful bind of the same
            // connection.
            tracked.remove(serviceConnection, serviceConnection);
            return bound;
        } catch (Throwable th) {
            // The entry is removed before the exception propagates, so a throwing bind leaves no
            // record behind.
            tracked.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }

    private static Executor optionalExecutor(Executor executor) {
        if (executor == null) {
            return null;
        }
        return executor;
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (serviceConnection instanceof UntrackedServiceConnection) {
            try {
                // Errors from unbinding, such as a connection that was never bound, are swallowed,
                // so unbind never throws these three types.
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
            return;
        }
        if (this.connections.containsKey(serviceConnection)) {
            try {
                // Unbinds the stored object; the finally block drops the entry even if
                // unbindService throws.
                context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            } finally {
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            // A connection that was never tracked is still unbound directly, with the same errors
            // ignored.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }
}
