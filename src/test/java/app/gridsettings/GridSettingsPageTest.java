/*
 * Tests of the grid size page. A touch on the column slider sets the column count, the preview
 * follows with one extra row, and the count is stored. The back arrow then recreates the home with
 * the new grid. A second test drops to four columns and checks that every app still fits on the
 * home and in the stored rows.
 */
package app.gridsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.backArrow;
import static com.elbelix.epicthemeslauncher.Pages.find;
import static com.elbelix.epicthemeslauncher.Pages.openSetting;
import static com.elbelix.epicthemeslauncher.Pages.touch;

import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.ConsentCallback;
import app.launcher.actions.PageLayout;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridSettingsPageTest {
    @Test
    public void dragPastTheRightEndGivesEightColumnsAndLeavingReloadsTheHome() {
        Launcher launcher = Home.start(true, false).get();
        openSetting(launcher, "GRID_SIZE");
        GridColumnSlider slider = find(launcher.fragmentHolder, GridColumnSlider.class);
        GridPreview preview = find(launcher.fragmentHolder, GridPreview.class);
        // The slider starts at five columns.
        assertEquals(5, slider.gridColumnNumber);

        // A touch 100 px past the right edge clamps to eight columns and gives a clock-tick
        // haptic.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() + 100);
        assertEquals(8, slider.gridColumnNumber);
        assertEquals(HapticFeedbackConstants.CLOCK_TICK, shadowOf(slider).lastHapticFeedbackPerformed());
        assertEquals(8, preview.columns);
        // The preview shows one row more than the launcher's grid.
        assertEquals(launcher.rowCount + 1, preview.rows);
        assertEquals(8, AppServices.get().prefs.getInt(R.string.pref_key__col_count, 5));

        // The header's back arrow.
        backArrow(launcher).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
        // The new home's grid has eight columns.
        assertEquals(8, Launcher.instance.columnCount);
        // Cell width is the screen width less the side margin, split eight ways. For example, 1080
        // and 40 give 130.
        assertEquals((Launcher.instance.screenWidth - Launcher.instance.sideMargin) / 8, Launcher.instance.cellWidth);
    }

    @Test
    public void fourColumnsKeepEveryAppOnTheHome() {
        Launcher launcher = Home.start(true, true).get();
        openSetting(launcher, "GRID_SIZE");
        // A touch left of the slider clamps to four columns.
        touch(find(launcher.fragmentHolder, GridColumnSlider.class), MotionEvent.ACTION_DOWN, -100);
        backArrow(launcher).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // The recreated home gets the insets listener that a passing gate installs (see Gates).
        launcher = Launcher.instance;
        // Installing ConsentCallback, requesting insets and idling lets the new home finish its
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(launcher.getBaseView(), new ConsentCallback(launcher));
        ViewCompat.requestApplyInsets(launcher.getBaseView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, launcher.columnCount);
        int apps = 0;
        for (Object page : launcher.desktopPager.getPageViewList()) {
            for (int i = 0; i < ((PageLayout) page).getChildCount(); i++) {
                apps += ((PageLayout) page).getChildAt(i) instanceof AppIconView ? 1 : 0;
            }
        }
        // All 14 apps of that home are still app icon views on some page after the change.
        assertEquals(14, apps);
        for (Object row : Launcher.database.getDesktopItems()) {
            // Each stored item ends at or before column 4, so none spans past the narrowed grid.
            assertTrue(((WidgetConfig) row).cellX + ((WidgetConfig) row).spanX <= 4);
        }
    }
}
