/*
 * Checks what a fresh Home start builds and how the launcher reacts to insets, back, home and
 * pause. Each test starts its own launcher with the dock and widget page as needed and reads the
 * results from launcher fields or view positions. label() draws a button onto a shadow canvas and
 * returns the first text drawn, so the captions checked are what gets rendered.
 */
package com.elbelix.epicthemeslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.launcher.actions.AppIconView;
import app.launcher.actions.PageLayout;

@RunWith(RobolectricTestRunner.class)
public class LauncherHomeTest {
    @Test
    public void startBuildsPagersDesktopDockAndDots() {
        Launcher launcher = Home.start(true, true).get();
        // With the widget page enabled, the outer pager holds the widget screen at index 0 and the
        // desktop at 1, and it opens on the desktop.
        assertEquals(2, launcher.pagerView.getPagesViewList().size());
        assertSame(launcher.widgetScreen, launcher.pagerView.getPagesViewList().get(0));
        assertEquals(1, launcher.pagerView.getCurrentItem());
        // Page 0 holds ten apps and three widgets; page 1 four apps.
        assertEquals(2, launcher.desktopPager.getPageViewList().size());
        PageLayout first = (PageLayout) launcher.desktopPager.getPageViewList().get(0);
        assertEquals(13, first.getChildCount());
        assertEquals(4, ((PageLayout) launcher.desktopPager.getPageViewList().get(1)).getChildCount());
        // A stored y of -1 is the last row.
        AppIconView icon = (AppIconView) first.findViewAt(0, launcher.rowCount - 1);
        // App0 fills the first cell of the last row.
        assertEquals("com.example.app0", icon.getItem().packageName);
        // The y is topGap plus whole rows; e.g. topGap 60, six rows and cell height 200 give 60 +
        // 5 * 200 = 1060.
        assertEquals(launcher.topGap + (launcher.rowCount - 1) * launcher.cellHeight, icon.getY(), 0.0F);
        assertEquals(View.INVISIBLE, launcher.doneButton.getVisibility());
        assertEquals(View.INVISIBLE, launcher.addWidgetButton.getVisibility());
        assertEquals("Done", label(launcher.doneButton));
        assertEquals("Add", label(launcher.addWidgetButton));
        assertEquals(View.VISIBLE, launcher.dockButtonLeft.getVisibility());
        // The widget layout is as wide, in cells, as the desktop grid.
        assertEquals(launcher.columnCount, launcher.widgetLayout.getCellSpanH());
        // A tap on the second dot shows the second page.
        launcher.pageIndicator.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, launcher.pageIndicator.getDotX(1, 2), 1, 0));
        // ACTION_UP alone at the x of dot 1 of 2 is enough to change page; no DOWN is sent first.
        assertEquals(1, launcher.desktopPager.getCurrentItem());
    }

    @Test
    public void insetsPlaceTheDesktopDockDotsAndStrips() {
        Launcher launcher = Home.start(true, true).get();
        ViewCompat.dispatchApplyWindowInsets(launcher.getBaseView(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        // The 24-pixel top inset moves the desktop and the Done button down by exactly that
        // amount.
        assertEquals(24, launcher.desktopPager.getY(), 0.0F);
        assertEquals(24, launcher.doneButton.getY(), 0.0F);
        // The dock sits on the 48-pixel bottom inset, and the page dots sit right above the dock,
        // one indicator height up.
        assertEquals(launcher.screenHeight - 48 - launcher.dockHeight, launcher.dockView.getY(), 0.0F);
        assertEquals(launcher.dockView.getY() - launcher.pageIndicatorHeight, launcher.pageIndicator.getY(), 0.0F);
        assertEquals(launcher.pageIndicator.getY(), launcher.dockButtonRight.getY(), 0.0F);
        // Both edge strips stay flush with the right screen edge after insets are applied.
        assertEquals(launcher.screenWidth - launcher.rightEdgeView.getWidth(), launcher.rightEdgeView.getX(), 0.0F);
        assertEquals(launcher.screenWidth - launcher.widgetEdgeView.getWidth(), launcher.widgetEdgeView.getX(), 0.0F);
    }

    @Test
    public void backAndHomeReturnToTheFirstDesktopPage() {
        ActivityController<Launcher> controller = Home.start(false, true);
        Launcher launcher = controller.get();
        launcher.desktopPager.setCurrentItem(1);
        launcher.pagerView.setCurrentItem(0);
        // Back from the widget screen returns the outer pager to the desktop and also resets the
        // desktop to its first page.
        launcher.onBackPressed();
        assertEquals(1, launcher.pagerView.getCurrentItem());
        assertEquals(0, launcher.desktopPager.getCurrentItem());
        launcher.desktopPager.setCurrentItem(1);
        launcher.enableEditMode(null);
        // A new home intent while in edit mode resets the desktop to page 0 and leaves edit mode.
        controller.newIntent(Gates.homeIntent());
        assertEquals(0, launcher.desktopPager.getCurrentItem());
        assertFalse(launcher.getBaseView().getInEditMode());
    }

    @Test
    public void refreshRunsWhileResumed() {
        ActivityController<Launcher> controller = Home.start(false, false);
        // refreshTask is pending on the shared main handler while resumed, and pause removes it.
        assertTrue(Launcher.mainHandler.hasCallbacks(controller.get().refreshTask));
        controller.pause();
        assertFalse(Launcher.mainHandler.hasCallbacks(controller.get().refreshTask));
    }

    private static String label(View button) {
        // A bare Canvas is enough because the shadow canvas records drawText calls; the label is
        // the first text drawn.
        Canvas canvas = new Canvas();
        button.draw(canvas);
        return shadowOf(canvas).getDrawnTextEvent(0).text;
    }
}
