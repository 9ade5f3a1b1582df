/*
 * Clicks the launcher's dock and widget-page buttons and checks which views show and which page
 * name lands on top of Launcher.navigationStack. The right dock button puts the control center in
 * the overlay and hides the pager and dock until back is pressed. The left one pushes SETTING. On
 * the widget page the edit button turns on edit mode and hides itself, the add button pushes
 * WIDGET, and a click on the empty area around the widgets ends edit mode.
 */
package app.launcher.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherClickListenerTest {
    @Test
    public void dockButtonsOpenTheControlCenterAndSettings() {
        Launcher launcher = Home.start(true, false).get();
        launcher.dockButtonRight.performClick();
        // The control center is shown as the overlay holder's first child while the pager and dock
        // turn invisible, not gone.
        assertEquals(View.VISIBLE, launcher.overlayHolder.getVisibility());
        assertSame(launcher.controlCenterLayout, launcher.overlayHolder.getChildAt(0));
        assertEquals(View.INVISIBLE, launcher.pagerView.getVisibility());
        assertEquals(View.INVISIBLE, launcher.dockView.getVisibility());
        launcher.onBackPressed();
        // Back hides the overlay with GONE and brings the pager back.
        assertEquals(View.GONE, launcher.overlayHolder.getVisibility());
        assertEquals(View.VISIBLE, launcher.pagerView.getVisibility());
        launcher.dockButtonLeft.performClick();
        assertEquals("SETTING", Launcher.navigationStack.peek());
        // Closes the settings page so the launcher is not left with a page open.
        launcher.closePages();
    }

    @Test
    public void widgetPageEditAddAndEmptyAreaButtons() {
        Launcher launcher = Home.start(false, true).get();
        launcher.editWidgetsButton.performClick();
        assertTrue(launcher.getBaseView().getInEditMode());
        assertEquals(View.INVISIBLE, launcher.editWidgetsButton.getVisibility());
        launcher.addWidgetButton.performClick();
        assertEquals("WIDGET", Launcher.navigationStack.peek());
        launcher.closePages();
        ((View) launcher.widgetLayout.getParent()).performClick();
        assertFalse(launcher.getBaseView().getInEditMode());
        assertEquals(View.VISIBLE, launcher.editWidgetsButton.getVisibility());
    }
}
