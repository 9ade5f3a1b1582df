/*
 * Picks DARK on the status bar icon colour page and checks that the launcher's dark-icon flag is
 * set. It then checks that, once closePages returns to the home screen, the window's insets
 * controller carries the light-status-bars appearance bit.
 */
package app.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowInsetsController;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class StatusBarColorFragmentTest {
    @Test
    public void statusBarIconColourShowsOnTheHomeScreenOnceThePagesClose() {
        Launcher launcher = Gates.start(true).get();
        Pages.openSetting(launcher, "STATUS_BAR_ICON_COLOR");
        launcher.fragmentHolder.findViewWithTag("DARK").performClick();
        assertTrue(launcher.isStatusBarIconColorDark());
        launcher.closePages();
        int appearance = launcher.getWindow().getInsetsController().getSystemBarsAppearance();
        // Masking with the flag checks that bit alone and ignores any other appearance bits.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
