package e7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elbelix.epicthemeslauncher.Gates;
import com.elbelix.epicthemeslauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SwipePanelTest {
    private static void settle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    @Test
    public void dragPastThresholdOpensEachPanelAndCloseSwipeViewsClosesIt() {
        Launcher launcher = Gates.start(true).get();
        int height = launcher.screenHeight;
        DarknessChangeListener up = launcher.swipeUpView;
        up.drag(height * 0.6F);
        assertTrue(up.dragging);
        assertEquals(height * 0.4F, up.getTranslationY(), 1.0F);
        assertEquals(0.4F, launcher.desktopPager.getAlpha(), 0.01F);
        up.release(0.0F);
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
        down.drag(down.openThreshold + 10.0F);
        down.release(0.0F);
        settle();
        assertTrue(down.opened);
        assertEquals(0.0F, down.getTranslationY(), 0.0F);
        assertEquals(1.0F, down.getAlpha(), 0.0F);
        launcher.closeSwipeViews();
        settle();
        assertFalse(down.opened);
        assertEquals(-height, down.getTranslationY(), 0.0F);
        assertEquals(0.0F, down.getAlpha(), 0.0F);
    }

    @Test
    public void shortSwipeParksAgainUnlessFlung() {
        Launcher launcher = Gates.start(true).get();
        // The swipe-up panel needs half the height: 40% is short of it, though past openThreshold.
        DarknessChangeListener up = launcher.swipeUpView;
        up.drag(launcher.screenHeight * 0.4F);
        up.release(up.minFlingDistance - 1.0F);
        settle();
        assertFalse(up.isShowing());
        assertEquals(launcher.screenHeight, up.getTranslationY(), 0.0F);
        assertEquals(1.0F, launcher.desktopPager.getAlpha(), 0.0F);

        SwipeDownView down = launcher.swipeDownView;
        down.drag(down.openThreshold - 10.0F);
        down.release(down.minFlingDistance + 1.0F);
        settle();
        assertTrue(down.opened);
        assertEquals(0.0F, down.getTranslationY(), 0.0F);
        assertFalse(down.flinging);
    }
}
