/*
 * Exercises SettingsScreen by tapping its rows by tag. Each test starts a fresh launcher and shows
 * a new SettingsScreen page named SETTING. It then checks the navigation stack, the screen's
 * dialog field, stored preferences and started intents, and whether Launcher.instance was replaced
 * by a reload. Dialog contents are reached by child index inside the dialog's first child, so any
 * reordering of a dialog's views changes these indices. Delayed work, such as the reload after a
 * choice and the reset of the version tap count, runs only when settle advances the main looper.
 */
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
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
    private Launcher launcher;
    private SettingsScreen screen;

    private void open() {
        launcher = Gates.start(true).get();
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        // Closes whatever pages the start left open, so after showPage the stack holds only
        // SETTING.
        launcher.closePages();
        screen = new SettingsScreen();
        LauncherUtils.showPage(screen.build(), "SETTING");
    }

    private void tap(String key) {
        launcher.fragmentHolder.findViewWithTag(key).performClick();
    }

    /**
     * A child of the open dialog's card, by index.
     */
    private android.view.View dialogChild(int index) {
        // screen.dialog is itself a ViewGroup; its first child is the card, and index counts the
        // card's children.
        return ((ViewGroup) ((ViewGroup) screen.dialog).getChildAt(0)).getChildAt(index);
    }

    private static void settle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent nextStarted() {
        // Takes the next started activity intent off the shadow's queue, or null when nothing was
        // started.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirPagesAndBackStepsOutOnePageAtATime() {
        open();
        tap("THEME");
        // The stack lists pages from bottom to top.
        assertEquals(Arrays.asList("SETTING", "THEME"), Launcher.navigationStack);
        assertNotNull(launcher.fragmentHolder.findViewWithTag("1"));
        launcher.onBackPressed();
        assertEquals(Collections.singletonList("SETTING"), Launcher.navigationStack);
        // The rows whose pages no other test opens through them.
        for (String[] row : new String[][] {{"THEME_COLOR", "THEME_COLOR"}, {"DOCK_FOLDER_COLOR", "DOCK_FOLDER_COLOR"},
                {"QUICK_ACTION_BUTTON", "QUICK_ACTION_BUTTON"}, {"ICONPACK", "ICON_PACK"}, {"WIDGET", "WIDGET"}, {"WEATHER", "WEATHER"}}) {
            // Each pair is the row tag and the page name it pushes, for example ICONPACK pushes
            // ICON_PACK, and popPage removes only that page.
            tap(row[0]);
            assertEquals(row[1], Launcher.navigationStack.peek());
            launcher.popPage();
        }

        // The header's back arrow.
        ViewGroup page = (ViewGroup) ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        ((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, Launcher.navigationStack.size());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void darkModeDialogStoresTheChoiceThatTheReloadApplies() {
        open();
        tap("DARKMODE");
        // The backdrop closes the dialog and changes nothing.
        screen.dialog.performClick();
        assertNull(screen.dialog);
        // Lets any queued reload run; the unchanged instance shows that the backdrop triggered
        // none.
        settle(10);
        assertSame(launcher, Launcher.instance);

        tap("DARKMODE");
        // Choosing LIGHT closes the dialog at once, and after the looper runs a new Launcher
        // instance starts out of dark mode.
        screen.rootLayout.findViewWithTag("LIGHT").performClick();
        assertNull(screen.dialog);
        settle(10);
        assertNotSame(launcher, Launcher.instance);
        assertFalse(Launcher.instance.isDarkMode);
        // The reload also leaves this static field holding FFFFFF.
        assertEquals("FFFFFF", com.google.android.gms.common.internal.n_2.h);
    }

    @Test
    public void notificationSwitchStoresItsStateUnlessTheSystemBlocksIt() {
        open();
        tap("NOTIFICATION");
        // Child 1 of the card is the status text and child 2 is the switch.
        TextView status = (TextView) dialogChild(1);
        SwitchCompat toggle = (SwitchCompat) dialogChild(2);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Turning the switch on writes true to the notification preference and updates the text.
        assertTrue(screen.prefs.getBoolean(R.string.pref_key__notification_status, false));
        assertEquals("Enabled", status.getText().toString());
        screen.dialog.performClick();
        assertNull(screen.dialog);

        tap("NOTIFICATION");
        assertTrue(((SwitchCompat) dialogChild(2)).isChecked());
        // Once the system blocks notifications, opening the dialog shows the switch off and writes
        // false to the preference, overriding the true stored before.
        shadowOf(launcher.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap("NOTIFICATION");
        assertFalse(((SwitchCompat) dialogChild(2)).isChecked());
        assertFalse(screen.prefs.getBoolean(R.string.pref_key__notification_status, true));
    }

    @Test
    public void tenQuickVersionTapsOpenTheListWhoseRowsOpenWhatTheyShow() {
        open();
        // Nine taps are one short of the ten that open the list.
        for (int i = 0; i < 9; i++) {
            tap("VS");
        }
        // A pause of 2 s starts the count again.
        settle(2000);
        // A count of zero shows that the pause cleared the earlier taps.
        assertEquals(0, screen.tapCounter.count);
        for (int i = 0; i < 9; i++) {
            tap("VS");
        }
        assertNull(screen.dialog);
        // The tenth tap within the window opens the dialog.
        tap("VS");
        assertNotNull(screen.dialog);
        // Row 8 shows the privacy policy's address, which stays encoded.
        dialogChild(5).performClick();
        assertEquals(launcher.encodedThird, nextStarted().getDataString());
        screen.dialog.performClick();
        assertNull(screen.dialog);
    }

    @Test
    public void restartRestartsAndNoCloses() {
        open();
        // Deletes the desktop rows at cell 0,0 straight from the database and keeps the count of
        // rows removed.
        int removed = Launcher.database.db.delete("home", "location = ? AND x = 0 AND y = 0", new String[] {LayoutKind.Desktop.name()});
        tap("RESTART");
        // Child 5 of the restart dialog closes it without a restart, and child 4 restarts.
        dialogChild(5).performClick();
        assertNull(screen.dialog);
        tap("RESTART");
        dialogChild(4).performClick();
        settle(10);
        assertNotSame(launcher, Launcher.instance);
        assertTrue(removed > 0);
        // The restarted launcher reads its desktop from the database, so it has exactly removed
        // items fewer than the old one, and removed must be above zero for this to prove anything.
        assertEquals(launcher.desktopList.size() - removed, Launcher.instance.desktopList.size());
    }

    @Test
    public void resetReseedsTheHomeScreenFromTheTheme() {
        open();
        // The same rows are deleted here, but the reset must bring them back.
        Launcher.database.db.delete("home", "location = ? AND x = 0 AND y = 0", new String[] {LayoutKind.Desktop.name()});
        tap("RESET");
        // A tap on the backdrop only closes the reset dialog.
        screen.dialog.performClick();
        assertNull(screen.dialog);
        tap("RESET");
        // Child 5 confirms the reset.
        dialogChild(5).performClick();
        settle(10);
        assertNotSame(launcher, Launcher.instance);
        // The new launcher has as many desktop items as before the deletion, so the reset rebuilt
        // the rows from the theme.
        assertEquals(launcher.desktopList.size(), Launcher.instance.desktopList.size());
    }

    @Test
    public void linkRowsOpenTheirAddressesAndTheEncodedOnesStayEncoded() {
        open();
        tap("RS");
        // Each tap starts one activity, and nextStarted consumes it, so every check sees only the
        // intent of the tap just made.
        assertEquals("market://details?id=com.elbelix.epicthemeslauncher", nextStarted().getDataString());
        tap("REMOVE_ADS");
        // The encoded addresses are compared with the launcher's own fields as they stand.
        assertEquals("https://play.google.com/store/apps/details?id=" + launcher.encodedFirst, nextStarted().getDataString());
        tap("FB");
        assertEquals("https://www.facebook.com/", nextStarted().getDataString());
        tap("PP");
        assertEquals(launcher.encodedThird, nextStarted().getDataString());
        tap("TM");
        assertEquals(launcher.encodedSecond, nextStarted().getDataString());
        tap("GALLERY");
        // GALLERY starts an activity for result with request code 1.
        assertEquals(1, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void systemScreensOpenOnlyWhenSomethingResolvesThem() {
        open();
        tap("TIME_FORMAT");
        tap("DEFAULT_LAUNCHER");
        // Nothing resolves either intent yet, so neither tap starts an activity.
        assertNull(nextStarted());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        // Once a resolver exists for DATE_SETTINGS, TIME_FORMAT starts it with
        // FLAG_ACTIVITY_NEW_TASK as its only flag.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.DATE_SETTINGS"), info);
        tap("TIME_FORMAT");
        Intent started = nextStarted();
        assertEquals("android.settings.DATE_SETTINGS", started.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void helpOpensOnlyOnline() {
        open();
        ConnectivityManager connectivity = launcher.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, HELP stays on SETTING and appends a bar as the root layout's
        // last child with the message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap("HELP");
        assertEquals("SETTING", Launcher.navigationStack.peek());
        TextView bar = (TextView) screen.rootLayout.getChildAt(screen.rootLayout.getChildCount() - 1);
        assertEquals("Please connect to the internet", bar.getText().toString());

        // Restoring the saved network lets the same row push HELP.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        tap("HELP");
        assertEquals("HELP", Launcher.navigationStack.peek());
    }
}
