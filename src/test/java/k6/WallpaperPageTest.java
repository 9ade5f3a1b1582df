/*
 * Covers the wallpaper pages. One test opens the grid from settings and checks that a cell shows
 * its cached thumbnail. It then opens that cell's detail page, sets darkness with the slider and
 * blur with the toggle, and applies. The system wallpaper, the blurred file, the prefs and a
 * recreated launcher are all checked. Other tests check that only the applied wallpaper opens with
 * its stored darkness and blur. Applying without blur writes a backdrop matching the new
 * wallpaper's colour, and a font row sets fontSize.
 */
package k6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elbelix.epicthemeslauncher.Pages.backArrow;
import static com.elbelix.epicthemeslauncher.Pages.find;
import static com.elbelix.epicthemeslauncher.Pages.openSetting;
import static com.elbelix.epicthemeslauncher.Pages.touch;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.wallpaper.picker.BlurToggleView;
import app.wallpaper.picker.DarknessSelector;
import app.wallpaper.picker.WallpaperAdapter;
import app.wallpaper.picker.WallpaperDetailPage;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {
    @Test
    public void aThumbnailAppliedDarkAndBlurredBecomesTheWallpaper() {
        Launcher launcher = Home.start(true, false).get();
        // AsyncTasks run inline, so thumbnails are loaded and cached before the grid is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        openSetting(launcher, "WALLPAPER");
        RecyclerView grid = find(launcher.fragmentHolder, RecyclerView.class);
        ViewGroup cell = (ViewGroup) grid.getChildAt(2);
        // The third cell, index 2, has its thumbnail cached under "3_wallpaper", which makes it
        // wallpaper number 3.
        Bitmap thumbnail = (Bitmap) ((LruCache) ((WallpaperAdapter) grid.getAdapter()).bitmapCache.target).get("3_wallpaper");
        assertSame(thumbnail, ((BitmapDrawable) ((ImageView) cell.getChildAt(0)).getDrawable()).getBitmap());

        cell.performClick();
        // Each page opened pushes its tag, so the stack lists all three in order.
        assertEquals(Arrays.asList("SETTING", "WALLPAPER", "APPLY_WALLPAPER"), Launcher.navigationStack);
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperDetailPage page = (WallpaperDetailPage) launcher.activeDialog;
        DarknessSelector darkness = find(launcher.fragmentHolder, DarknessSelector.class);
        // The slider's track is taken as inset 5% of its width at each side; with width 1000,
        // margin 50 and the touch lands at 50 + 900 × 0.7 = 680.
        int margin = (int) (darkness.getWidth() * 0.05F);
        // The eleventh of fifteen steps.
        touch(darkness, MotionEvent.ACTION_MOVE, margin + (darkness.getWidth() - 2 * margin) * 0.7F);
        assertEquals("80", page.darkness);
        find(launcher.fragmentHolder, BlurToggleView.class).toggle.performClick();
        assertTrue(page.blur);
        page.applyButton.performClick();

        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(launcher.getFileStreamPath("blurrywallpaper.jpg").exists());
        // Number 3 matches the cell whose thumbnail key was "3_wallpaper".
        assertEquals(3, AppServices.get().prefs.getInt(R.string.pref_key__wallpaper_number, 0));
        assertEquals("80", AppServices.get().prefs.getString(R.string.pref_key__wallpaper_darkness, null));
        assertTrue(launcher.isBlurWallpaperApplied());
        // 10 ms of looper time lets the launcher recreate itself after applying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void onlyTheAppliedWallpaperOpensWithItsStoredDarknessAndBlur() {
        Launcher launcher = Home.start(true, false).get();
        // Stores wallpaper 5 as applied, with darkness "4D" and blur on.
        launcher.setWallpaperNumber(5);
        AppServices.get().prefs.putString(R.string.pref_key__wallpaper_darkness, "4D");
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_blur_wallpaper_applied, true);
        LauncherUtils.showPage(new WallpaperPage(1).build(), "WALLPAPER");
        shadowOf(Looper.getMainLooper()).idle();

        // Cell index 4 is wallpaper 5, the applied one, so its page opens with the stored values.
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(4).performClick();
        WallpaperDetailPage page = (WallpaperDetailPage) launcher.activeDialog;
        assertEquals("4D", page.darkness);
        assertTrue(page.blur);
        // Back to the grid without applying.
        backArrow(launcher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back arrow pops APPLY_WALLPAPER, leaving the WALLPAPER page that showPage opened
        // directly.
        assertEquals(Arrays.asList("WALLPAPER"), Launcher.navigationStack);
        // Cell index 5 is not the applied wallpaper: it opens with "00" and no blur, and the
        // stored number stays 5.
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(5).performClick();
        page = (WallpaperDetailPage) launcher.activeDialog;
        assertEquals("00", page.darkness);
        assertFalse(page.blur);
        assertEquals(5, launcher.getWallpaperNumber());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyingWithoutBlurWritesTheBackdropOfTheNewWallpaper() {
        Launcher launcher = Home.start(true, false).get();
        openSetting(launcher, "WALLPAPER");
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(5).performClick();
        WallpaperDetailPage page = (WallpaperDetailPage) launcher.activeDialog;
        assertFalse(page.blur);
        page.applyButton.performClick();

        Bitmap backdrop = launcher.getBlurredWallpaper();
        // Decodes wallpaper 6, the one just applied from cell index 5, and takes its top-left
        // pixel as the reference colour.
        int expected = WallpaperDetailPage.decodeWallpaper(launcher, 6, 10, 10).getPixel(0, 0);
        int drawn = backdrop.getPixel(backdrop.getWidth() / 2, backdrop.getHeight() / 2);
        // Compares blue, green and red bytes (shifts 0, 8, 16) within 8 each, leaving alpha out;
        // 0xFF336699 against 0xFF35649A passes, differing by 2, 2 and 1.
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals((expected >> shift) & 0xFF, (drawn >> shift) & 0xFF, 8);
        }
    }

    @Test
    public void aFontSizeRowSetsTheLaunchersTextSize() {
        Launcher launcher = Home.start(true, false).get();
        openSetting(launcher, "FONT");
        // The font rows carry Integer tags; tag 2 becomes fontSize 2 on the recreated launcher.
        launcher.fragmentHolder.findViewWithTag(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
        assertEquals(2, Launcher.instance.fontSize);
    }
}
