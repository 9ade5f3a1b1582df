/*
 * Robolectric tests of the icon settings page, run with native graphics so drawn pixels can be
 * read back. Each test starts a home, opens ICON_SETTINGS and touches the size slider at its
 * middle. The first checks the effects: a 0.25 icon padding, an invalidated preview, and a
 * recreated home that keeps the padding. The second checks the colour at an icon's corner as the
 * shape choice changes.
 */
package app.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.backArrow;
import static com.elbelix.epicthemeslauncher.Pages.find;
import static com.elbelix.epicthemeslauncher.Pages.openSetting;
import static com.elbelix.epicthemeslauncher.Pages.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.iconshape.IconShapeOptionView;
import app.launcher.AppServices;
import app.launcher.LayoutKind;
import app.launcher.actions.AppIconView;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconSettingsPageTest {
    @Test
    public void aTouchMidTrackGivesQuarterPaddingToThePreviewAndLeavingReloads() {
        Launcher launcher = Home.start(true, false).get();
        // The home icon's row is noted before the page opens, so the test can check that building
        // the preview does not move home icons.
        AppIconView home = find(launcher.desktopPager.getCurrentPageView(), AppIconView.class);
        int row = home.item.cellY;
        openSetting(launcher, "ICON_SETTINGS");
        IconSettingsPage page = (IconSettingsPage) launcher.activeDialog;
        DockLayout preview = (DockLayout) page.previewRow;
        // The dock's apps, then the desktop's, one row of the grid's width; the home icons keep
        // their cells.
        assertEquals(launcher.columnCount, preview.getChildCount());
        assertEquals(row, home.item.cellY);
        assertEquals(LayoutKind.Desktop, home.item.location);
        AppIconView icon = (AppIconView) preview.getChildAt(0);
        // Clearing the flag lets the later check prove that the slider touch itself invalidated
        // the preview icon.
        shadowOf(icon).clearWasInvalidated();

        IconSizeSlider slider = find(launcher.fragmentHolder, IconSizeSlider.class);
        // A single down event at half the width sets the padding to 0.25, with no move or up
        // event.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2.0F);
        assertEquals(0.25F, launcher.iconPadding, 0.0F);
        assertTrue(shadowOf(icon).wasInvalidated());

        backArrow(launcher).performClick();
        // The back arrow recreates the launcher. Idling 10 ms lets that run, after which
        // Launcher.instance is a new object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
        assertEquals(0.25F, Launcher.instance.getIconPadding(), 0.0F);
    }

    @Test
    public void theSquareShapeDrawsTheHomeIconsOnASquare() {
        Launcher launcher = Home.start(true, true).get();
        AppIconView icon = find(launcher.desktopPager.getCurrentPageView(), AppIconView.class);
        // A red background makes the background's shape visible at the corner pixel.
        icon.item.bgColor = "FF0000";
        openSetting(launcher, "ICON_SETTINGS");
        // A quarter padding leaves the background's corner free of the icon.
        IconSizeSlider slider = find(launcher.fragmentHolder, IconSizeSlider.class);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2.0F);
        List<IconShapeOptionView> shapes = (List) ((IconSettingsPage) launcher.activeDialog).shapeOptions;
        // Shape 1 is selected at start, and under it the corner pixel is transparent.
        assertTrue(shapes.get(1).isSelected());
        assertEquals(0, corner(icon));

        shapes.get(2).performClick();
        assertTrue(shapes.get(2).isSelected() && !shapes.get(1).isSelected());
        // With shape 2 the corner pixel is opaque red, and the choice is stored as preference 2
        // (the default read back is 1).
        assertEquals(0xFFFF0000, corner(icon));
        assertEquals(2, AppServices.get().prefs.getInt(R.string.pref_key__icon_shape_number, 1));
    }

    /**
     * The colour of the top left corner of the icon's background.
     */
    private static int corner(AppIconView icon) {
        // Draws the whole view into an ARGB bitmap, then reads one pixel just inside the top left
        // of the icon area. That point is the horizontally centred iconSize square offset by
        // iconTopPadding, each plus one pixel. For example, a view 200 wide with iconSize 120
        // gives x = 41.
        Bitmap picture = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(picture));
        return picture.getPixel((icon.getWidth() - Launcher.instance.iconSize) / 2 + 1, Launcher.instance.iconTopPadding + 1);
    }
}
