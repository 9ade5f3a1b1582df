/*
 * Exercises the app drawer that a swipe up on the base view opens. It lists fourteen apps, typed
 * text filters them and a tap starts the chosen activity. Back clears the search, and "apps" and
 * "hidden_apps" notifications reload the list. openItem starts nothing for a component that does
 * not resolve, and it opens settings for an item of type 7. A long press lifts an app from the
 * drawer and drops it on an empty desktop cell, where it is saved in the database.
 */
package h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.LauncherBaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.launcher.LayoutKind;
import app.launcher.actions.AppIconView;
import app.launcher.actions.PageLayout;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {
    /**
     * Every event carries time 0, so only positions differ between touches; x is the screen's
     * middle.
     */
    private static void touch(Launcher launcher, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, launcher.screenWidth / 2.0F, y, 0);
        launcher.getBaseView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Drags from 0.9h to 0.2h, a rise of 0.7h, past half the height, then gives the panel 400 ms
     * to settle before returning the drawer.
     */
    private static AppDrawer swipeUp(Launcher launcher) {
        touch(launcher, MotionEvent.ACTION_DOWN, launcher.screenHeight * 0.9F);
        touch(launcher, MotionEvent.ACTION_MOVE, launcher.screenHeight * 0.8F);
        touch(launcher, MotionEvent.ACTION_MOVE, launcher.screenHeight * 0.2F);
        touch(launcher, MotionEvent.ACTION_UP, launcher.screenHeight * 0.2F);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return launcher.appDrawer;
    }

    @Test
    public void swipeUpListsTheAppsTypedTextFiltersThemAndATapOpensOne() {
        Launcher launcher = Home.start(false, false).get();
        AppDrawer drawer = swipeUp(launcher);
        assertTrue(launcher.swipeUpView.isShowing());
        assertEquals(14, drawer.listView.getAdapter().getItemCount());

        drawer.searchView.input.setText("APP1");
        // Runs queued main-looper work for the typed text before the filtered list is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(drawer.searchView.isOpen);
        // app1 and app10 to app13.
        assertEquals(5, drawer.listView.getChildCount());
        AppIconView first = (AppIconView) drawer.listView.getChildAt(0);
        assertEquals("com.example.app1", first.getItem().packageName);
        first.performClick();
        // Robolectric records the started intent; the icon starts package/package.Main.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.app1", "com.example.app1.Main"), started.getComponent());

        // Back closes the search: every app shows again.
        launcher.onBackPressed();
        assertFalse(drawer.searchView.isOpen);
        assertEquals("", drawer.searchView.input.getText().toString());
        // The search cleared, the full fourteen apps are back.
        assertEquals(14, drawer.apps.size());

        // A new app is listed once the apps are read again (ListObserver).
        Home.install("com.example.added");
        // The count moves from 14 to 15 only after this notification and a looper idle.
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
        // For a package that is not installed, create leaves the label empty.
        WidgetConfig gone = WidgetConfig.create("com.example.gone/com.example.gone.Main", 2, "FFFFFF");
        assertEquals("", gone.label);
        // With checkActivities(true), starting an unresolvable activity would throw, so a passing
        // call with no started intent means openItem skipped it.
        shadowOf(launcher.getApplication()).checkActivities(true);
        LauncherUtils.openItem(gone);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        WidgetConfig settings = new WidgetConfig();
        settings.type = 7;
        LauncherUtils.openItem(settings);
        assertEquals("SETTING", Launcher.navigationStack.peek());
    }

    @Test
    public void longPressDragsAnAppHome() {
        Launcher launcher = Home.start(false, false).get();
        AppDrawer drawer = swipeUp(launcher);
        LauncherBaseView base = launcher.getBaseView();
        AppIconView app = (AppIconView) drawer.listView.getChildAt(0);
        // locationOf gives the icon's position in the base view; 5 px in from its corner lands
        // inside it.
        int[] at = base.locationOf(app);
        long down = SystemClock.uptimeMillis();
        base.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Holds the finger still past the long-press timeout, with a 100 ms margin.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        assertTrue(base.isDragging);
        // Another 400 ms lets the panel close, leaving the base view in edit mode with the icon
        // still held.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(launcher.swipeUpView.isShowing());
        assertTrue(base.getInEditMode());

        PageLayout page = launcher.desktopPager.getCurrentPageView();
        int[] free = page.findEmptyCell(1, 1);
        int[] origin = base.locationOf(page);
        // The free cell's top-left in base-view coordinates, shifted by the finger's offset inside
        // the dragged view (touchLocation − dragPosition). For example, cell (1, 2) with a cell
        // width of 100, padding 0 and an offset of 20 gives x = origin + 100 + 20.
        float x = origin[0] + page.getPaddingLeft() + free[0] * page.cellWidth + base.touchLocation.x - base.dragPosition.x;
        float y = origin[1] + page.getPaddingTop() + free[1] * page.cellHeight + base.touchLocation.y - base.dragPosition.y;
        base.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, x, y, 0));
        base.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
        // app0, the first drawer icon, must now occupy that cell with location Desktop.
        AppIconView placed = (AppIconView) page.findViewAt(free[0], free[1]);
        assertEquals("com.example.app0", placed.getItem().packageName);
        assertEquals(LayoutKind.Desktop, placed.getItem().location);
        boolean saved = false;
        for (Object row : Launcher.database.getDesktopItems()) {
            WidgetConfig item = (WidgetConfig) row;
            // The saved row must carry the package and the same cell coordinates.
            saved |= "com.example.app0".equals(item.packageName) && item.cellX == free[0] && item.cellY == free[1];
        }
        assertTrue(saved);
    }
}
