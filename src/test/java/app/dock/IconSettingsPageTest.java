package app.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.backArrow;
import static com.elbelix.epicthemeslauncher.Pages.find;
import static com.elbelix.epicthemeslauncher.Pages.openSetting;
import static com.elbelix.epicthemeslauncher.Pages.touch;

import android.os.Looper;
import android.view.MotionEvent;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.launcher.AppServices;
import app.launcher.actions.AppIconView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IconSettingsPageTest {
    @Test
    public void aTouchMidTrackGivesQuarterPaddingToThePreviewAndLeavingReloads() {
        Launcher launcher = Home.start(true, false).get();
        openSetting(launcher, "ICON_SETTINGS");
        IconSettingsPage page = (IconSettingsPage) launcher.activeDialog;
        DockLayout preview = (DockLayout) page.iconGrid;
        // The dock's apps, then the desktop's, one row of the grid's width.
        assertEquals(launcher.columnCount, preview.getChildCount());
        AppIconView icon = (AppIconView) preview.getChildAt(0);
        shadowOf(icon).clearWasInvalidated();

        IconSizeSlider slider = find(launcher.fragmentHolder, IconSizeSlider.class);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2.0F);
        assertEquals(0.25F, launcher.iconPadding, 0.0F);
        assertTrue(shadowOf(icon).wasInvalidated());

        backArrow(launcher).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
        assertEquals(0.25F, Launcher.instance.getIconPadding(), 0.0F);
    }

    @Test
    public void theTrackEndsGiveFiftyAndPastTheLeftMarginNone() {
        Launcher launcher = Home.start(true, false).get();
        openSetting(launcher, "ICON_SETTINGS");
        IconSizeSlider slider = find(launcher.fragmentHolder, IconSizeSlider.class);

        // The right end of the track.
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - (int) (slider.getWidth() * 0.05F));
        assertEquals(0.5F, slider.value, 0.0F);
        touch(slider, MotionEvent.ACTION_MOVE, -100);
        assertEquals(0.0F, slider.value, 0.0F);
        assertEquals(0.0F, AppServices.get().prefs.getFloat(R.string.pref_key__icon_padding, -1.0F), 0.0F);
    }
}
