/*
 * Runs the launcher's uninstall flow under Robolectric and answers each uninstall request with a
 * chosen result code. After each answer it drains the main looper, then checks whether the icon is
 * still on its desktop page. An icon stays when the result is cancelled and the app is still
 * installed. It goes when the result is OK, and its row then leaves the desktop items as well. It
 * also goes when the package was deleted even though the result is cancelled.
 */
package app.launcher.actions;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherCallbackTest {
    /**
     * Starts the uninstall for the icon's item and answers the activity-for-result that this
     * launched with resultCode and no data. It then idles the main looper so queued UI work runs
     * before the caller checks anything; uninstallApp must start a request each time or the lookup
     * fails.
     */
    private static void uninstall(Launcher launcher, AppIconView icon, int resultCode) {
        launcher.uninstallApp(icon.getItem());
        shadowOf(launcher).receiveResult(shadowOf(launcher).getNextStartedActivityForResult().intent, resultCode, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uninstallResultRemovesTheIconOnceTheAppIsGone() {
        Launcher launcher = Home.start(true, false).get();
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        // The preset's three widgets come first.
        AppIconView kept = (AppIconView) page.getChildAt(3);
        uninstall(launcher, kept, Activity.RESULT_CANCELED);
        assertSame(page, kept.getParent());
        // The icon at index 3 stayed in place, so index 4 is the next app icon; once it is
        // removed, index 4 shifts to the icon after it.
        AppIconView removed = (AppIconView) page.getChildAt(4);
        uninstall(launcher, removed, Activity.RESULT_OK);
        assertNull(removed.getParent());
        for (Object row : Launcher.database.getDesktopItems()) {
            // A removed app must leave no desktop row with the same launch data.
            assertNotEquals(removed.getItem().getLaunchData(), ((WidgetConfig) row).getLaunchData());
        }
        AppIconView gone = (AppIconView) page.getChildAt(4);
        // The package is deleted first, so a cancelled result must still remove the icon because
        // the app is no longer installed.
        shadowOf(launcher.getPackageManager()).deletePackage(gone.getItem().packageName);
        uninstall(launcher, gone, Activity.RESULT_CANCELED);
        assertNull(gone.getParent());
    }
}
