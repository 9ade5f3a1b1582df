/*
 * Starts the launcher with Gates.start(true) and checks its first layout. The pager sits in the
 * base view, and the desktop pager's container is one of its pages. The edit buttons and the home
 * overlay are hidden. The swipe-up panel is parked one screen height below and the swipe-down
 * panel one above. There is no dock view, the terms dialog tops the navigation stack, and the
 * desktop list is seeded.
 */
package com.elbelix.epicthemeslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void homeScreenComesUpWithTheTermsDialogOnTheFirstRun() {
        Launcher launcher = Gates.start(true).get();

        assertSame(launcher.pagerView.getParent(), launcher.getBaseView());
        // The desktop pager's parent, not the pager itself, is what the pager view lists as a
        // page.
        assertTrue(launcher.pagerView.getPagesViewList().contains(launcher.desktopPager.getParent()));
        assertEquals(View.INVISIBLE, launcher.doneButton.getVisibility());
        assertEquals(View.INVISIBLE, launcher.addWidgetButton.getVisibility());
        assertEquals(launcher.screenHeight, launcher.swipeUpView.getY(), 0);
        assertEquals(-launcher.screenHeight, launcher.swipeDownView.getY(), 0);
        assertEquals(View.INVISIBLE, launcher.homeOverlay.getVisibility());
        assertNull(launcher.dockView);
        assertEquals("TERM_COND_DIALOG", Launcher.navigationStack.peek());
        assertFalse(launcher.desktopList.isEmpty());
    }
}
