/*
 * Drives the launcher's receivers with real broadcasts. ACTION_PACKAGE_ADDED for an installed
 * package must add it to the app repository. ACTION_PACKAGE_FULLY_REMOVED for the package of a
 * desktop icon must take that icon off its page. Finally, among Robolectric's registered
 * receivers, the launcher's connectivityReceiver must hold a filter that matches a bare
 * CONNECTIVITY_CHANGE intent.
 */
package e;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.AppServices;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @Test
    public void packageBroadcastsReloadTheAppListAndDropRemovedIcons() {
        Launcher launcher = Home.start(false, false).get();
        Home.install("com.example.added");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        // Broadcasts reach the receiver through the main looper, so it is idled before the
        // repository is read.
        ShadowLooper.idleMainLooper();
        boolean listed = false;
        for (Object app : AppServices.get().appRepository.apps) {
            // The |= keeps the flag true once any app carries the package name, whatever the list
            // order.
            listed |= "com.example.added".equals(((WidgetConfig) app).packageName);
        }
        assertTrue(listed);
        // The preset's three widgets come first.
        View icon = launcher.desktopPager.getCurrentPageView().getChildAt(3);
        String packageName = ((AppIconView) icon).getItem().packageName;
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + packageName)));
        ShadowLooper.idleMainLooper();
        // A null parent shows the icon was removed from the page.
        assertNull(icon.getParent());
        // Network changes, which carry no data, reach the receiver on a filter of their own.
        Intent network = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        boolean heard = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // match returns a negative code on a mismatch, so >= 0 means this filter accepts the
            // intent; the empty string is only the log tag.
            heard |= wrapper.broadcastReceiver == launcher.connectivityReceiver
                    && wrapper.intentFilter.match(launcher.getContentResolver(), network, false, "") >= 0;
        }
        assertTrue(heard);
    }
}
