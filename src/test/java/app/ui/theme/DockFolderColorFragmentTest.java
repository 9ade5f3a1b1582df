/*
 * Tests the dock and folder colour page. Before each test it opens the page from settings and gets
 * the page object through its ColorPreviewView. It then walks the page's view tree and collects as
 * tiles every view whose click listener is an ItemClickListener. One test picks a tile, drags the
 * alpha picker and saves, then checks the stored #AARRGGBB string and the reload. The other opens
 * the free-colour dialog from the last tile, cancels it, then picks red through touches on
 * ColorPickerView.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.Pages;
import com.elbelix.epicthemeslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.AppServices;
import colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class DockFolderColorFragmentTest {
    private Launcher launcher;
    private DockFolderColorFragment page;
    /**
     * Filled once per test by open, in the order collect visits the views.
     */
    private final List<View> tiles = new ArrayList<>();

    @Before
    public void open() {
        launcher = Home.start(true, false).get();
        Pages.openSetting(launcher, "DOCK_FOLDER_COLOR");
        page = Pages.find(launcher.fragmentHolder, ColorPreviewView.class).page;
        collect(page.rootView);
    }

    private void collect(View view) {
        // Visits a view before its children, depth first, so tile indices follow layout order;
        // tiles 4 and 11 depend on that order.
        if (shadowOf(view).getOnClickListener() instanceof ItemClickListener) {
            tiles.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void tileAndTransparencyAreSavedAsTheDockColour() {
        // The page starts with alpha 66 before any drag.
        assertEquals("66", page.alphaHex);
        assertEquals(12, tiles.size());
        tiles.get(4).performClick();
        assertEquals("FF3B30", page.dockPreview.colorHex);
        assertEquals("FF3B30", page.folderPreview.colorHex);
        AlphaPickerView alpha = Pages.find(page.rootView, AlphaPickerView.class);
        // Draws the picker once onto a bitmap of its size so its track bounds are set before the
        // touch reads them.
        alpha.draw(new Canvas(Bitmap.createBitmap(alpha.getWidth(), alpha.getHeight(), Bitmap.Config.ARGB_8888)));
        // The seventeenth of the 21 stops, 80 %.
        float x = alpha.trackBounds.left + alpha.trackBounds.width() * 0.05F * 16;
        // 0.05 × 16 = 0.8 of the track width, and 0.8 × 255 = 204, which is CC in hex.
        alpha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, alpha.trackBounds.centerY(), 0));
        assertEquals("CC", page.alphaHex);

        // Save is the view right after the alpha picker in the same parent.
        View save = ((ViewGroup) alpha.getParent()).getChildAt(((ViewGroup) alpha.getParent()).indexOfChild(alpha) + 1);
        save.performClick();
        // The stored string is # followed by the alpha and then the RGB: CC then FF3B30.
        assertEquals("#CCFF3B30", AppServices.get().prefs.getString(R.string.pref_key__dock_folder_bg_color, null));
        assertEquals("#CCFF3B30", launcher.dockFolderBgColor);
        // Saving schedules a reload, which shows as a new Launcher.instance after 10 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void freeColourTileAsksTheColourDialog() {
        // Tile 11, the last one, opens the colour dialog instead of applying a colour.
        tiles.get(11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the page colour at F5F5F5.
        assertEquals("F5F5F5", page.colorHex);

        tiles.get(11).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The top of the hue bar is red; the square's top right corner is full saturation and value.
        ColorPickerView picker = Pages.find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.hueBar.centerX(), picker.hueBar.top, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.square.centerX(), picker.square.centerY(), 0));
        // The move ends 50 px beyond the square's top-right corner, yet the result is full red, so
        // the picker holds the pick at the corner.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, picker.square.right + 50, picker.square.top - 50, 0));
        // OK applies the picked colour to the page and to both previews.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FF0000", page.colorHex);
        assertEquals("FF0000", page.dockPreview.colorHex);
        assertEquals("FF0000", page.folderPreview.colorHex);
    }
}
