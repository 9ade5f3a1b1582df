/*
 * Tests the icon settings page with native graphics, so drawn bitmaps hold real pixels. Each test
 * starts the launcher, opens the page through the shared helper and finds the effect preview. It
 * then works the effect tiles, icon views or padding slider, and checks the preview adapter's
 * state or the pixels of a view drawn into an off-screen bitmap.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.find;
import static com.elbelix.epicthemeslauncher.Pages.openSetting;
import static com.elbelix.epicthemeslauncher.Pages.touch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.effects.IconView;
import app.icon.ArcShapeIcon;
import app.icon.logo.LogoIcon;
import slider.EffectPreviewView;
import slider.CheckBadgeView;
import slider.PercentSliderView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconSettingsPanelTest {
    private static EffectPreviewView open(Launcher launcher) {
        openSetting(launcher, "ICON_SETTINGS");
        return find(launcher.fragmentHolder, EffectPreviewView.class);
    }

    @Test
    public void aTileShowsItsEffectOnTheIconsAndTakesTheBadge() {
        Launcher launcher = Home.start(true, false).get();
        EffectPreviewView preview = open(launcher);
        CheckBadgeView badge = find(launcher.fragmentHolder, CheckBadgeView.class);
        // Effect 11, the plain one, is the second row's second tile.
        ViewGroup tiles = (ViewGroup) badge.getParent().getParent().getParent();
        ViewGroup plain = (ViewGroup) ((ViewGroup) tiles.getChildAt(5)).getChildAt(1);
        plain.performClick();

        assertEquals(11, preview.adapter.typeId);
        // The click moves the badge into the clicked tile.
        assertSame(plain, badge.getParent());
        ViewGroup cell = (ViewGroup) preview.getChildAt(3);
        assertTrue(cell.getChildAt(0) instanceof IconView);
        LogoIcon logo = (LogoIcon) cell.getChildAt(1);
        // Idling gives the logo its laid-out size before it is drawn; createBitmap throws on a
        // zero width or height.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap picture = Bitmap.createBitmap(logo.getWidth(), logo.getHeight(), Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(picture));
        // The plain effect has a palette: the icon, 31st of 45, takes the colour that far along it,
        // the third of four.
        boolean painted = false;
        // Scans pixels until one exactly matches the expected colour; a single match is enough.
        for (int x = 0; x < picture.getWidth() && !painted; x++) {
            for (int y = 0; y < picture.getHeight() && !painted; y++) {
                painted = picture.getPixel(x, y) == 0xFFED9B9D;
            }
        }
        assertTrue(painted);
    }

    @Test
    public void theArcIconsLowestBandIsEvenAboutItsMiddle() {
        Launcher launcher = Home.start(true, false).get();
        EffectPreviewView preview = open(launcher);
        ArcShapeIcon arc = (ArcShapeIcon) ((ViewGroup) preview.getChildAt(1)).getChildAt(1);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap picture = Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888);
        arc.draw(new Canvas(picture));
        // Effect 0 draws the bands filled; the lowest, drawn last in arcRect, is even below its centre.
        for (int y = (int) arc.arcRect.centerY(); y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth() / 2; x++) {
                assertEquals(Color.alpha(picture.getPixel(x, y)), Color.alpha(picture.getPixel(picture.getWidth() - 1 - x, y)), 8);
            }
        }
    }

    @Test
    public void thePaddingSliderStopsAtTenAndFiftyPercent() {
        Launcher launcher = Home.start(true, false).get();
        EffectPreviewView preview = open(launcher);
        PercentSliderView slider = find(launcher.fragmentHolder, PercentSliderView.class);

        // A touch 100 px past the right end clamps to the upper stop of 0.5, and dragging 100 px
        // before the left end clamps to 0.1.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() + 100);
        assertEquals(0.5F, preview.adapter.iconPadding, 0.0F);
        // The new padding also reaches the adapter of the first preview cell's icon, not only the
        // preview's own adapter.
        assertEquals(0.5F, ((base.IconBase) ((ViewGroup) preview.getChildAt(0)).getChildAt(1)).adapter.iconPadding, 0.0F);
        touch(slider, MotionEvent.ACTION_MOVE, -100);
        assertEquals(0.1F, preview.adapter.iconPadding, 0.0F);
    }
}
