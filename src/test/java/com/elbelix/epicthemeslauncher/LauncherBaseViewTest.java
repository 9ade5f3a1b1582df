/*
 * Checks the gesture that enters and leaves edit mode on the desktop. longPress sends DOWN,
 * advances the main looper past the system long-press timeout so the pending long-press check
 * runs, then sends UP. The one test shows that a long press on an icon is not enough, a press on
 * empty desktop space is, and the Done button leaves edit mode and saves the layout.
 */
package com.elbelix.epicthemeslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.launcher.WidgetConfig;
import app.launcher.actions.PageLayout;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LauncherBaseViewTest {
    private static void longPress(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 100 ms beyond the timeout makes sure the delayed long-press callback is due when the
        // looper idles.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // The UP event keeps the DOWN's down time, so the view treats both as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void longPressOnEmptyDesktopEditsAndDoneSavesAndLeaves() {
        Launcher launcher = Home.start(false, false).get();
        LauncherBaseView base = launcher.getBaseView();
        PageLayout page = launcher.desktopPager.getCurrentPageView();
        // The preset's three widgets come first.
        View icon = page.getChildAt(3);
        // The touch is one pixel inside the icon's top-left corner, so it hits the icon and not
        // empty space.
        longPress(base, icon.getX() + 1, icon.getY() + 1);
        assertFalse(base.getInEditMode());
        // Row 0 holds the preset's clock, two cells wide: its middle cell is an empty spot.
        longPress(base, launcher.screenWidth / 2.0F, launcher.topGap + 1);
        assertTrue(base.getInEditMode());
        assertEquals(View.VISIBLE, launcher.doneButton.getVisibility());
        // Every wobbling icon shares the launcher's single wobbleIconAnim instance, so identity is
        // the check.
        assertSame(launcher.wobbleIconAnim, icon.getAnimation());
        launcher.doneButton.performClick();
        assertFalse(base.getInEditMode());
        // Leaving edit mode hides Done as INVISIBLE, not GONE, the same state the launcher starts
        // in.
        assertEquals(View.INVISIBLE, launcher.doneButton.getVisibility());
        assertNull(icon.getAnimation());
        // Saved: the app stored at y -1 is now stored on the row it was placed on.
        WidgetConfig saved = null;
        for (Object row : Launcher.database.getDesktopItems()) {
            if ("com.example.app0".equals(((WidgetConfig) row).packageName)) {
                saved = (WidgetConfig) row;
            }
        }
        // The preset stores app0 at y -1; leaving edit mode writes it back as the real last row,
        // rowCount - 1.
        assertEquals(launcher.rowCount - 1, saved.cellY);
    }
}
