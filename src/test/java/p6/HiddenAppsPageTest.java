/*
 * Tests the hidden-apps page opened from the settings screen: listing hidden apps, hiding more
 * through the all-apps picker, unhiding by a tap, and guarding the list with the device lock. Each
 * test starts on the settings page with two fake apps added to the app repository. Async tasks run
 * inline, so their work is done within the call that starts them. Hidden entries live in the
 * launcher database's hidden_app table, and the page's header buttons, menu items and list rows
 * are driven by index.
 */
package p6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.adapters.HiddenAppAdapter;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.settings.SettingsScreen;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsPageTest {
    private Launcher launcher;

    @Before
    public void start() {
        // Async tasks run on the calling thread, so work the page starts through them is done
        // before the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = Gates.start(true).get();
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        // Pages left open by startup are closed, so the settings screen shown below is what back
        // returns to.
        launcher.closePages();
        // Camera comes before Notes both in insertion order and alphabetically; the first test
        // expects position 1 of the picker to be Notes.
        for (String name : new String[] {"Camera", "Notes"}) {
            WidgetConfig app = new WidgetConfig();
            app.label = name;
            app.setLaunchData("com.example/." + name);
            AppServices.get().appRepository.apps.add(app);
        }
        LauncherUtils.showPage(new SettingsScreen().build(), "SETTING");
    }

    /**
     * Clicks the settings row tagged HIDDEN_APPS, idles so the page is built, and returns the
     * dialog the launcher holds as active.
     */
    private HiddenAppsPage open() {
        launcher.fragmentHolder.findViewWithTag("HIDDEN_APPS").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (HiddenAppsPage) launcher.activeDialog;
    }

    /**
     * The header's buttons: 0 back, 2 "+", 3 the menu.
     */
    private static void header(HiddenAppsPage page, int index) {
        ((ViewGroup) ((ViewGroup) page.container.getChildAt(0)).getChildAt(0)).getChildAt(index).performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the launch data straight into the hidden_app table without going through the page, so
     * the entry shows up when the page is next opened.
     */
    private static void hide(String launchData) {
        ContentValues values = new ContentValues();
        values.put("data", launchData);
        Launcher.database.db.insert("hidden_app", null, values);
    }

    /**
     * Reads the label from the adapter's own list, so no bound view is needed.
     */
    private static String label(RecyclerView list, int position) {
        return ((WidgetConfig) ((HiddenAppAdapter) list.getAdapter()).apps.get(position)).label;
    }

    /**
     * Taps a row of a list as the user would, through the view its adapter makes.
     */
    private static void tap(RecyclerView list, int position) {
        // Builds a holder of view type 0 and binds it by hand, so the list need not be laid out;
        // the click goes straight to the holder's view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void listsTheHiddenAppsAndThePickerHidesMore() {
        HiddenAppsPage page = open();
        assertEquals(0, page.hiddenAppList.getAdapter().getItemCount());
        // In these checks, 0 is View.VISIBLE and 8 is View.GONE.
        assertEquals(0, page.emptyView.getVisibility());

        header(page, 2);
        assertEquals(0, page.allAppList.getVisibility());
        assertEquals(8, page.addButton.getVisibility());
        // Position 1 is Notes, so tapping it stores its launch data as hidden.
        tap(page.allAppList, 1);
        assertTrue(Launcher.database.getHiddenApps().contains("com.example/.Notes"));
        // Back closes the picker first, not the page, and the hidden list then shows the one new
        // entry.
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, page.allAppList.getVisibility());
        assertEquals(1, page.hiddenAppList.getAdapter().getItemCount());
        assertEquals("Notes", label(page.hiddenAppList, 0));
        assertEquals(8, page.emptyView.getVisibility());

        // Tapping it in the hidden list shows it again.
        tap(page.hiddenAppList, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, launcher.hiddenApps.size());
        header(page, 0);
        // Header button 0 goes back to the settings page, which is then on top of the navigation
        // stack.
        assertEquals("SETTING", Launcher.navigationStack.peek());
    }

    @Test
    public void theMenuSetsUpTheLockWhichThenGuardsTheList() {
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        HiddenAppsPage page = open();
        header(page, 3);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // Without a secure keyguard, the first menu item only shows a toast.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No any security setup done by user"));

        // Once the shadow keyguard reports secure, the same item starts a request with code 241,
        // and an OK result marks the lock as set up.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, request.requestCode);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(AppServices.get().prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false));

        launcher.onBackPressed();
        hide("com.example/.Camera");
        // With the lock set up, the reopened page leaves the list without an adapter until a new
        // 241 request returns OK; then the entry inserted straight into the database appears.
        page = open();
        assertNull(page.hiddenAppList.getAdapter());
        request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, request.requestCode);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", label(page.hiddenAppList, 0));
    }

    @Test
    public void aLockWithoutAScreenLockOnTheDeviceOnlyTellsSo() {
        // The lock is marked as set up but the keyguard is not secure, so opening the page shows
        // the toast, starts no request and leaves the list without an adapter.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, true);
        HiddenAppsPage page = open();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No any security setup done by user"));
        assertNull(shadowOf(launcher).getNextStartedActivityForResult());
        assertNull(page.hiddenAppList.getAdapter());
    }
}
