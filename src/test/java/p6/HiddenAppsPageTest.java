package p6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import l6.SettingsPage;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsPageTest {
    private Launcher launcher;

    @Before
    public void start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        launcher = Gates.start(true).get();
        // Continue on the terms dialog.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.closePages();
        for (String name : new String[] {"Camera", "Notes"}) {
            WidgetConfig app = new WidgetConfig();
            app.label = name;
            app.setLaunchData("com.example/." + name);
            AppServices.get().appRepository.apps.add(app);
        }
        LauncherUtils.showPage(new SettingsPage().build(), "SETTING");
    }

    private HiddenAppsPage open() {
        launcher.fragmentHolder.findViewWithTag("HIDDEN_APPS").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (HiddenAppsPage) launcher.activeDialog;
    }

    private static void hide(String launchData) {
        ContentValues values = new ContentValues();
        values.put("data", launchData);
        Launcher.database.db.insert("hidden_app", null, values);
    }

    @Test
    public void listsTheHiddenApps() {
        HiddenAppsPage page = open();
        assertEquals(0, page.hiddenAppList.getChildCount());
        assertEquals(0, page.emptyView.getVisibility());

        launcher.onBackPressed();
        hide("com.example/.Notes");
        page = open();
        assertEquals(1, page.hiddenAppList.getChildCount());
        assertEquals("Notes", ((TextView) page.hiddenAppList.getChildAt(0)).getText().toString());
        assertEquals(8, page.emptyView.getVisibility());
    }

    @Test
    public void lockedListLoadsOnceTheScreenLockIsConfirmed() {
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_hidden_app_lock_done, true);
        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        hide("com.example/.Camera");
        HiddenAppsPage page = open();
        assertEquals(0, page.hiddenAppList.getChildCount());

        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, request.requestCode);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Camera", ((TextView) page.hiddenAppList.getChildAt(0)).getText().toString());
    }
}
