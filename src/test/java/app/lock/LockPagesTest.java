package app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class LockPagesTest {
    @Test
    public void thePasswordGuardsTheLockedAppsAndTheirUninstall() {
        Launcher launcher = Home.start(false, false).get();
        LauncherUtils.showPage(new app.settings.SettingsScreen().build(), "SETTING");
        SetPasswordPage setPage = new SetPasswordPage();
        LauncherUtils.showPage(setPage.createView(), "SET_PASSWORD_VIEW");
        setPage.passwordView.setText("1234");
        setPage.confirmView.setText("1243");
        launcher.fragmentHolder.findViewWithTag("SAVE").performClick();
        assertEquals("The passwords are shorter than 4 digits or differ", ShadowToast.getTextOfLatestToast());
        assertFalse(AppServices.get().prefs.isPasswordSet());
        setPage.confirmView.setText("1234");
        launcher.fragmentHolder.findViewWithTag("SAVE").performClick();
        assertTrue(AppServices.get().prefs.isPasswordSet());
        assertEquals("SETTING", Launcher.navigationStack.peek());

        LockScreenPage lockPage = new LockScreenPage();
        LauncherUtils.showPage(lockPage.createView(null, "locked_app_fragment"), "LOCKED_SCREEN_VIEW");
        lockPage.passwordView.setText("4321");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        lockPage.passwordView.setText("1234");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        WidgetConfig app = (WidgetConfig) AppServices.get().appRepository.apps.get(0);
        launcher.fragmentHolder.findViewWithTag(app).performClick();
        assertTrue(launcher.lockedApps.contains(app.packageName));

        LockScreenPage uninstallPage = new LockScreenPage();
        LauncherUtils.showPage(uninstallPage.createView(app, "uninstall"), "LOCKED_SCREEN_VIEW");
        uninstallPage.passwordView.setText("1234");
        launcher.fragmentHolder.findViewWithTag("UNLOCK").performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", uninstall.getAction());
        assertEquals("package:" + app.packageName, uninstall.getDataString());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
