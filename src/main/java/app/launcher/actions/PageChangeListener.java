package app.launcher.actions;

import androidx.viewpager.widget.ViewPager;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 1 follows the outer pager: Launcher.isScrolling is true while it moves between the
 * widget page and the desktop.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PagerView pager;
    public final int selector;

    public PageChangeListener(PagerView pager, int selector) {
        this.pager = pager;
        this.selector = selector;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE clears the flag,
        // which is static and shared.
        Launcher.isScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
