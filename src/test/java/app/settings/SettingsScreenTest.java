package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.LayoutKind;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static SettingsScreen open(Launcher launcher) {
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.closePages();
        SettingsScreen screen = new SettingsScreen();
        LauncherUtils.showPage(screen.build(), "SETTING");
        return screen;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void backStepsOutOnePageAtATime() {
        Launcher launcher = Gates.start(true).get();
        open(launcher);
        launcher.fragmentHolder.findViewWithTag("THEME").performClick();
        assertEquals(Arrays.asList("SETTING", "THEME"), Launcher.navigationStack);
        assertNotNull(launcher.fragmentHolder.findViewWithTag("1"));

        launcher.onBackPressed();
        assertEquals(Collections.singletonList("SETTING"), Launcher.navigationStack);
        assertNotNull(launcher.fragmentHolder.findViewWithTag("THEME"));

        // The header's back arrow.
        ViewGroup page = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, Launcher.navigationStack.size());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void darkModeDialogStoresTheChoiceThatTheReloadApplies() {
        Launcher launcher = Gates.start(true).get();
        SettingsScreen screen = open(launcher);
        screen.showDialog(screen.createDarkModeView());
        // The backdrop closes the dialog and changes nothing.
        ((ViewGroup) screen.dialog).performClick();
        assertNull(screen.dialog);
        settle();
        assertSame(launcher, Launcher.instance);

        screen.showDialog(screen.createDarkModeView());
        screen.rootLayout.findViewWithTag("LIGHT").performClick();
        assertNull(screen.dialog);
        settle();
        assertNotSame(launcher, Launcher.instance);
        assertFalse(Launcher.instance.isDarkMode);
        assertEquals("FFFFFF", com.google.android.gms.common.internal.n_2.h);
    }

    @Test
    public void notificationSwitchStoresItsStateAndTheSystemBlockShows() {
        Launcher launcher = Gates.start(true).get();
        SettingsScreen screen = open(launcher);
        TextView status = new TextView(launcher);
        SwitchCompat toggle = new SwitchCompat(launcher);
        toggle.setOnCheckedChangeListener(new NotificationSwitchListener(screen, status));
        toggle.setChecked(true);
        assertTrue(screen.prefs.getBoolean(R.string.pref_key__notification_status, false));
        assertEquals("Enabled", status.getText().toString());
        toggle.setChecked(false);
        assertFalse(screen.prefs.getBoolean(R.string.pref_key__notification_status, true));
        assertEquals("Disabled", status.getText().toString());

        assertFalse(SettingsScreen.isNotificationBlocked(launcher));
        shadowOf(launcher.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertTrue(SettingsScreen.isNotificationBlocked(launcher));
    }

    @Test
    public void restartRestartsAndNoCloses() {
        Launcher launcher = Gates.start(true).get();
        int removed = Launcher.database.db.delete("home", "location = ? AND x = 0 AND y = 0", new String[] {LayoutKind.Desktop.name()});
        SettingsScreen screen = open(launcher);
        screen.showDialog(new TextView(launcher));
        new ScreenClickListener(screen, 0).onClick(null);
        assertNull(screen.dialog);

        new ScreenClickListener(screen, 14).onClick(null);
        settle();
        assertNotSame(launcher, Launcher.instance);
        assertTrue(removed > 0);
        assertEquals(launcher.desktopList.size() - removed, Launcher.instance.desktopList.size());
    }

    @Test
    public void resetReseedsTheHomeScreenFromTheTheme() {
        Launcher launcher = Gates.start(true).get();
        Launcher.database.db.delete("home", "location = ? AND x = 0 AND y = 0", new String[] {LayoutKind.Desktop.name()});
        SettingsScreen screen = open(launcher);
        new ScreenClickListener(screen, 17).onClick(null);
        settle();
        assertNotSame(launcher, Launcher.instance);
        assertEquals(launcher.desktopList.size(), Launcher.instance.desktopList.size());
    }
}
