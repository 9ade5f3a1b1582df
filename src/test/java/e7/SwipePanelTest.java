/*
 * Tests the two swipe panels. Touches sent to the base view drag the swipe-up panel: its
 * translation follows the finger and its progress fades the desktop pager. The swipe-down panel is
 * driven directly through drag and release. closeSwipeViews parks each open panel again. A drag
 * short of the open point parks unless the release value exceeds minFlingDistance.
 */
package e7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Home;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SwipePanelTest {
    private static void settle() {
        // 400 ms of looper time lets the panel animations finish, so the asserts see end values.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    private static void touch(Launcher launcher, int action, long time, float y) {
        // downTime stays 0 while eventTime varies, giving the panel real time stamps between
        // moves; x is the screen's middle.
        MotionEvent event = MotionEvent.obtain(0, time, action, launcher.screenWidth / 2.0F, y, 0);
        launcher.getBaseView().dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeUpPastHalfOpensEachPanelAndCloseSwipeViewsClosesIt() {
        Launcher launcher = Home.start(false, false).get();
        int height = launcher.screenHeight;
        SwipeUpView up = launcher.swipeUpView;
        touch(launcher, MotionEvent.ACTION_DOWN, 0, height * 0.9F);
        touch(launcher, MotionEvent.ACTION_MOVE, 500, height * 0.8F);
        // The finger has risen 0.6h from its down point at 0.9h, so the panel sits at h − 0.6h =
        // 0.4h, and the pager's alpha equals that fraction, 0.4.
        touch(launcher, MotionEvent.ACTION_MOVE, 1000, height * 0.3F);
        assertTrue(up.dragging);
        assertEquals(height * 0.4F, up.getTranslationY(), 1.0F);
        assertEquals(0.4F, launcher.desktopPager.getAlpha(), 0.01F);
        // The lift comes 2000 ms after the last move, so the panel opens on the dragged distance,
        // past half the height.
        touch(launcher, MotionEvent.ACTION_UP, 3000, height * 0.3F);
        settle();
        assertTrue(up.isShowing());
        assertEquals(0.0F, up.getTranslationY(), 0.0F);
        assertEquals(0.0F, launcher.desktopPager.getAlpha(), 0.0F);
        launcher.closeSwipeViews();
        settle();
        assertFalse(up.isShowing());
        assertEquals(height, up.getTranslationY(), 0.0F);
        assertEquals(1.0F, launcher.desktopPager.getAlpha(), 0.0F);

        SwipeDownView down = launcher.swipeDownView;
        // 10 px past openThreshold with release value 0: the down panel opens on distance alone,
        // ending at translation 0 and alpha 1.
        down.drag(down.openThreshold + 10.0F);
        down.release(0.0F);
        settle();
        assertTrue(down.opened);
        assertEquals(0.0F, down.getTranslationY(), 0.0F);
        assertEquals(1.0F, down.getAlpha(), 0.0F);
        launcher.closeSwipeViews();
        settle();
        assertFalse(down.opened);
        // Closed means parked a full height above the screen and fully transparent.
        assertEquals(-height, down.getTranslationY(), 0.0F);
        assertEquals(0.0F, down.getAlpha(), 0.0F);
    }

    @Test
    public void shortSwipeParksAgainUnlessFlung() {
        Launcher launcher = Gates.start(true).get();
        // The swipe-up panel needs half the height: 40% is short of it, though past openThreshold.
        SwipeUpView up = launcher.swipeUpView;
        up.drag(launcher.screenHeight * 0.4F);
        // One below minFlingDistance is no fling, so the 0.4h drag parks back at the screen height
        // with the pager opaque again.
        up.release(up.minFlingDistance - 1.0F);
        settle();
        assertFalse(up.isShowing());
        assertEquals(launcher.screenHeight, up.getTranslationY(), 0.0F);
        assertEquals(1.0F, launcher.desktopPager.getAlpha(), 0.0F);

        SwipeDownView down = launcher.swipeDownView;
        // 10 px short of openThreshold, but the release one above minFlingDistance opens it
        // anyway; flinging is cleared once settled.
        down.drag(down.openThreshold - 10.0F);
        down.release(down.minFlingDistance + 1.0F);
        settle();
        assertTrue(down.opened);
        assertEquals(0.0F, down.getTranslationY(), 0.0F);
        assertFalse(down.flinging);
    }
}
