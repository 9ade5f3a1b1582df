/*
 * Tests the theme colour page. Picking a preset circle, or a free colour from the colour dialog,
 * starts an apply. The apply stores the colour in preferences and on the launcher, repaints the
 * page indicator and resets font listeners. Async tasks are queued in a list rather than run, so
 * each test can check the page mid-apply (overlay shown, back refused) and then finish it with
 * finishApplying. Clickable views are found by the type of their click listener rather than by id.
 */
package themecolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.font.callback.TypefaceRefreshListener;
import app.launcher.AppServices;
import app.ui.theme.ItemClickListener;
import colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorPageTest {
    /**
     * Tasks the page hands to AsyncTask; they run only when finishApplying drains this list.
     */
    private final List<Runnable> background = new ArrayList<>();
    private Launcher launcher;
    private ThemeColorPage page;
    /**
     * Counts onReset calls on the listener added in setup; one apply is expected to reset it once.
     */
    private int resets;

    @Before
    public void open() {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        launcher = Home.start(true, false).get();
        launcher.getListCache().minuteListeners.add(new TypefaceRefreshListener() {
            public void onReset() {
                resets++;
            }

            public void onTypefaceChanged(Typeface typeface) {
            }

            public void onRefresh() {
            }
        });
        Pages.openSetting(launcher, "THEME_COLOR");
        page = (ThemeColorPage) launcher.activeDialog;
    }

    /**
     * Runs the queued tasks in order, then idles the main looper so the steps they post back also
     * run.
     */
    private void finishApplying() {
        for (Runnable task : background) {
            task.run();
        }
        background.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth-first, parents before children, collecting each view whose click
     * listener is an instance of the given type; the tests index into this traversal order.
     */
    private static void collect(View view, Class<?> listener, List<View> found) {
        if (listener.isInstance(shadowOf(view).getOnClickListener())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), listener, found);
            }
        }
    }

    private List<View> views(Class<?> listener) {
        List<View> found = new ArrayList<>();
        collect(page.rootView, listener, found);
        return found;
    }

    private static void touch(View view, int action, float x, float y) {
        // Sends one event at the given point in the view's coordinates, with both event times set
        // to 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void presetBecomesTheThemeColourAndBackWaitsForIt() {
        List<View> circles = views(ItemClickListener.class);
        // There are 35 views with an ItemClickListener; the third one applies 0BD318 below.
        assertEquals(35, circles.size());
        // An entry in the shortcuts list does not end the apply.
        launcher.getListCache().extraListeners.add(new Object());
        circles.get(2).performClick();
        assertTrue(page.applying);
        assertEquals(View.VISIBLE, page.overlayLayout.getVisibility());
        // Back is refused while the colour is being applied.
        launcher.onBackPressed();
        assertSame(page, launcher.activeDialog);
        // The holder still has exactly its one page, so back neither closed nor replaced it.
        assertEquals(1, launcher.fragmentHolder.getChildCount());

        finishApplying();
        assertEquals("0BD318", AppServices.get().prefs.getString(R.string.pref_key__theme_color, null));
        assertEquals("0BD318", launcher.themeColor);
        // The same value is also stored as the wallpaper colour.
        assertEquals("0BD318", AppServices.get().prefs.getString(R.string.pref_key__wallpaper_color, null));
        // The current page's dot takes the theme colour.
        Bitmap dots = Bitmap.createBitmap(launcher.pageIndicator.getWidth(), launcher.pageIndicator.getHeight(), Bitmap.Config.ARGB_8888);
        launcher.pageIndicator.draw(new Canvas(dots));
        int pages = launcher.desktopPager.getPageViewList().size();
        // getDotX(0, pages) gives the first dot's x for the current page count; the pixel there at
        // mid-height must be opaque 0BD318.
        assertEquals(0xFF0BD318, dots.getPixel((int) launcher.pageIndicator.getDotX(0, pages), dots.getHeight() / 2));
        assertEquals(1, resets);
        assertFalse(page.applying);
        // From SDK 31 no "applied" message: the pages close on the home screen.
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void freeColourComesFromTheColourDialog() {
        // The second view with a ThemeClickHandler opens the free colour dialog; cancelling it
        // queues no apply task.
        View more = views(ThemeClickHandler.class).get(1);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = page.dialog.dialog;
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(background.isEmpty());

        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Red at the top of the hue bar, then full saturation and value at the square's top right.
        ColorPickerView picker = Pages.find(page.dialog.dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The first touch picks the hue at the bar's top. The second lands just inside the
        // square's top-right corner, and the move beyond that corner still yields FF0000 once
        // confirmed.
        touch(picker, MotionEvent.ACTION_DOWN, picker.hueBar.centerX(), picker.hueBar.top);
        touch(picker, MotionEvent.ACTION_DOWN, picker.square.right - 1, picker.square.top + 1);
        touch(picker, MotionEvent.ACTION_MOVE, picker.square.right + 50, picker.square.top - 50);
        page.dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.applying);
        // Before SDK 31 an "applied" message stays until its OK closes the pages.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        finishApplying();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals("FF0000", AppServices.get().prefs.getString(R.string.pref_key__theme_color, null));
        List<View> ok = views(ThemeClickHandler.class);
        // With the message shown there are three such views, and the third is its OK button.
        assertEquals(3, ok.size());
        ok.get(2).performClick();
        assertEquals(View.GONE, page.overlayLayout.getVisibility());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
