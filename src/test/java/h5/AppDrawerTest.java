package h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    private static void touch(Launcher launcher, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, launcher.screenWidth / 2.0F, y, 0);
        launcher.getBaseView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeUpListsTheAppsTypedTextFiltersThemAndATapOpensOne() {
        Launcher launcher = Home.start(false, false).get();
        touch(launcher, MotionEvent.ACTION_DOWN, launcher.screenHeight * 0.9F);
        touch(launcher, MotionEvent.ACTION_MOVE, launcher.screenHeight * 0.8F);
        touch(launcher, MotionEvent.ACTION_MOVE, launcher.screenHeight * 0.2F);
        touch(launcher, MotionEvent.ACTION_UP, launcher.screenHeight * 0.2F);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        AppDrawer drawer = launcher.appDrawer;
        assertTrue(launcher.swipeUpView.isShowing());
        assertEquals(14, drawer.listView.getAdapter().getItemCount());

        drawer.searchView.input.setText("APP1");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(drawer.searchView.isOpen);
        // app1 and app10 to app13.
        assertEquals(5, drawer.listView.getChildCount());
        AppIconView first = (AppIconView) drawer.listView.getChildAt(0);
        assertEquals("com.example.app1", first.getItem().packageName);
        first.performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.app1", "com.example.app1.Main"), started.getComponent());

        // Back closes the search: every app shows again.
        launcher.onBackPressed();
        assertFalse(drawer.searchView.isOpen);
        assertEquals("", drawer.searchView.input.getText().toString());
        assertEquals(14, drawer.apps.size());

        // A new app is listed once the apps are read again (ListObserver).
        Home.install("com.example.added");
        LauncherUtils.notifyChange("apps");
        ShadowLooper.idleMainLooper();
        assertEquals(15, drawer.apps.size());
        // A hidden app is not.
        Launcher.database.db.execSQL("INSERT INTO hidden_app (data) VALUES (?)", new Object[] {"com.example.app1/com.example.app1.Main"});
        LauncherUtils.notifyChange("hidden_apps");
        ShadowLooper.idleMainLooper();
        assertEquals(14, drawer.apps.size());
        for (Object app : drawer.apps) {
            assertFalse("com.example.app1".equals(((WidgetConfig) app).packageName));
        }
    }

    @Test
    public void openItemStartsOnlyWhatResolvesAndTheSettingsItemOpensSettings() {
        Launcher launcher = Home.start(false, false).get();
        WidgetConfig gone = WidgetConfig.create("com.example.gone/com.example.gone.Main", 2, "FFFFFF");
        assertEquals("", gone.label);
        shadowOf(launcher.getApplication()).checkActivities(true);
        LauncherUtils.openItem(gone);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        WidgetConfig settings = new WidgetConfig();
        settings.type = 7;
        LauncherUtils.openItem(settings);
        assertEquals("SETTING", Launcher.navigationStack.peek());
    }
}
