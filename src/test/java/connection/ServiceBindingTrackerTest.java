/*
 * Tests the singleton from ServiceBindingTracker.getInstance() against Robolectric's application.
 * A bind records an ordinary ServiceConnection in the tracker's connections map and unbind removes
 * it. An UntrackedServiceConnection is bound and unbound without ever entering the map. The second
 * test checks two cases where bind returns false: a package flagged as stopped, and an action
 * Robolectric refuses to bind. In both cases the map stays empty.
 */
package connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.google.android.gms.common.internal.UntrackedServiceConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceBindingTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both tests share this one instance; each ends with its connections map free of its own
     * connections.
     */
    private final ServiceBindingTracker tracker = ServiceBindingTracker.getInstance();

    /**
     * A fresh connection with empty callbacks; the tests check only the tracker's bookkeeping,
     * never a delivered binder.
     */
    private static ServiceConnection connection() {
        return new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
    }

    /**
     * Builds an explicit intent for packageName/packageName.Service, so each case picks the target
     * package; "stopped.app" gives stopped.app/stopped.app.Service.
     */
    private Intent intent(String packageName, String action) {
        return new Intent(action).setComponent(new ComponentName(packageName, packageName + ".Service"));
    }

    @Test
    public void bindsAndUnbinds() {
        ServiceConnection tracked = connection();
        assertTrue(tracker.bind(app, "test", intent(app.getPackageName(), "a"), tracked, 1, null));
        assertTrue(tracker.connections.containsKey(tracked));
        tracker.unbind(app, tracked);
        assertFalse(tracker.connections.containsKey(tracked));
        ServiceConnection own = new UntrackedServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            public void onServiceDisconnected(ComponentName name) {
            }
        };
        assertTrue(tracker.bind(app, "test", intent(app.getPackageName(), "a"), own, 1, null));
        assertFalse(tracker.connections.containsKey(own));
        tracker.unbind(app, own);
        // Two entries: the tracked and the untracked connection each reached the application's
        // unbindService.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void refusesStoppedPackagesAndForgetsFailedBinds() {
        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.app";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.app";
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        // FLAG_STOPPED on the installed package's ApplicationInfo is what the first refused bind
        // rests on.
        shadowOf(app.getPackageManager()).installPackage(stopped);
        ServiceConnection refused = connection();
        assertFalse(tracker.bind(app, "test", intent("stopped.app", "a"), refused, 1, null));
        // From here Robolectric fails any bind for action "b", so the next false comes from a
        // failed bind, and the empty map shows it was not kept.
        shadowOf(app).declareActionUnbindable("b");
        assertFalse(tracker.bind(app, "test", intent(app.getPackageName(), "b"), refused, 1, null));
        assertTrue(tracker.connections.isEmpty());
    }
}
