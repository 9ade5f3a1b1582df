package com.elbelix.epicthemeslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.LauncherUtils;
import app.settings.SettingsScreen;

/**
 * Finds a view of a page, and presses a slider or taps a view as a finger would.
 */
public final class Pages {
    /**
     * Opens the settings page and taps the row of the key, as a user reaches a settings page.
     */
    public static void openSetting(Launcher launcher, String key) {
        // The settings page must be showing first, because the row is looked up by its tag inside
        // fragmentHolder.
        LauncherUtils.showPage(new SettingsScreen().build(), "SETTING");
        launcher.fragmentHolder.findViewWithTag(key).performClick();
        // Idles the main looper so that anything the click posts has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first and pre-order: returns the view itself if it matches, otherwise the first match
     * among the children in child order. Returns null when nothing matches.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the slider (it lays its track out while drawing), then gives it a touch of this kind at
     * x.
     */
    public static void touch(View slider, int action, float x) {
        // The slider must already be laid out. A zero width or height makes createBitmap throw.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // The touch goes at the slider's vertical middle, with the down time and the event time
        // both set to now.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, slider.getHeight() / 2.0F, 0);
        slider.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void tap(View view, float x, float y) {
        swipe(view, x, y, 0);
    }

    /**
     * A finger put down at (x, y) of the view and lifted dx to the right within 30 ms, as the
     * window gets it.
     */
    public static void swipe(View view, float x, float y, float dx) {
        // Converts view coordinates to window coordinates, because the events go to the decor
        // view.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = Launcher.instance.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Worked: dx = 90 gives x offsets 0, 30, 60 and 90 at 0, 10, 20 and 30 ms. With dx = 0
            // the same four events make a tap.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, actions[i], at[0] + x + dx * i / 3, at[1] + y, 0));
        }
    }

    /**
     * The back arrow in the header of the page shown.
     */
    public static View backArrow(Launcher launcher) {
        // The page is the first child of fragmentHolder. Its first child is taken as the header,
        // and the header's first child as the arrow, so reordering the page layout breaks this.
        ViewGroup page = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        return ((ViewGroup) page.getChildAt(0)).getChildAt(0);
    }
}
