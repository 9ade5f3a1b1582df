/*
 * Walks the locked-apps feature end to end through tagged buttons on the pages shown in
 * fragmentHolder. Opening LOCKED_APPS with no password first shows the set-password page, and
 * saving needs two equal entries. A wrong unlock shows a toast, and the right one opens the app
 * list, where tapping an app adds its package to launcher.lockedApps. A lock page built in
 * uninstall mode then sends the system uninstall request for that package once unlocked.
 */
package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class LockPagesTest {
    /**
     * Set by the test before field is used, since field reads its fragmentHolder.
     */
    private Launcher launcher;

    /**
     * A password field of the page shown, by its place above the page's button row.
     */
    private EditText field(String button, int index) {
        // Finds the view tagged with the button name, takes its parent and returns the child at
        // index, so index 0 is the first field in the row that holds the button.
        return (EditText) ((ViewGroup) launcher.fragmentHolder.findViewWithTag(button).getParent()).getChildAt(index);
    }

    @Test
    public void thePasswordGuardsTheLockedAppsAndTheirUninstall() {
        launcher = Home.start(false, false).get();
        Pages.openSetting(launcher, "LOCKED_APPS");
        assertEquals("SET_PASSWORD_VIEW", Launcher.navigationStack.peek());
        field("SAVE", 0).setText("1234");
        // The entries differ, so saving must fail with a toast and leave no password stored.
        field("SAVE", 1).setText("1243");
        launcher.fragmentHolder.findViewWithTag("SAVE").performClick();
        assertEquals("Type the same password twice", ShadowToast.getTextOfLatestToast());
        assertFalse(AppServices.get().prefs.isPasswordSet());
        field("SAVE", 1).setText("1234");
        launcher.fragmentHolder.findViewWithTag("SAVE").performClick();
        assertTrue(AppServices.get().prefs.isPasswordSet());
        // A successful save pops back to SETTING instead of opening the list.
        assertEquals("SETTING", Launcher.navigationStack.peek());

        // With a password set, the same row now opens the lock screen.
        launcher.fragmentHolder.findViewWithTag("LOCKED_APPS").performClick();
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.navigationStack.peek());
        field("UNLOCK", 0).setText("4321");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        field("UNLOCK", 0).setText("1234");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        WidgetConfig app = (WidgetConfig) AppServices.get().appRepository.apps.get(0);
        // App rows in the list are tagged with their WidgetConfig object, and a tap locks that
        // app's package.
        launcher.fragmentHolder.findViewWithTag(app).performClick();
        assertTrue(launcher.lockedApps.contains(app.packageName));

        LockScreenPage uninstallPage = new LockScreenPage();
        // A LockScreenPage created with the mode uninstall is shown directly, so unlocking starts
        // the system uninstall for the app rather than opening the list.
        LauncherUtils.showPage(uninstallPage.createView(app, "uninstall"), "LOCKED_SCREEN_VIEW");
        uninstallPage.passwordView.setText("1234");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.getAction());
        assertEquals("package:" + app.packageName, uninstall.getDataString());
        // After the right password in uninstall mode, every page is gone from the holder.
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
