package launcher.layout;

import android.view.View;

import app.launcher.AppServices;
import w4.AppListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-screen preset: the SQL that seeds an empty desktop and widget page, and the look that
 * goes with it. The shortcuts are drawn one by one from getHomeItems.
 */
public abstract class HomeLayoutBase {
    /**
     * The preset's app list (HomeLayoutVariant), or the PageHost that lays a layout out.
     */
    public Object host;
    public Object rect;
    public int lastTotalSpace;
    /**
     * The index of the next home item to hand out. It only grows, so each item is given once per
     * instance.
     */
    private int nextItem;

    public HomeLayoutBase() {
    }

    /**
     * A layout laid out by a PageHost (HomeLayoutVariant); the number is not read.
     */
    public HomeLayoutBase(int kind) {
    }

    /**
     * The installed apps, loaded now if the app list is still empty (the first run seeds the
     * desktop before the list is loaded).
     */
    public static ArrayList loadItems() {
        AppListLoader loader = AppServices.get().appRepository;
        // The list is loaded only when empty; a loaded list is reused as it is.
        if (loader.apps.isEmpty()) {
            loader.reload();
        }
        // A copy, so a later reload of the loader does not change the list handed out.
        return new ArrayList(loader.apps);
    }

    /**
     * The next app for a 1x1 slot, or null once every app has a slot.
     */
    public Object nextShortcut() {
        // getHomeItems is called on every draw and must return the same items in the same order,
        // or items are skipped or repeated.
        List items = getHomeItems();
        return nextItem < items.size() ? items.get(nextItem++) : null;
    }

    /**
     * The next app for the 2x2 slot, or null once every app has a slot.
     */
    public Object nextLargeShortcut() {
        // Large slots take from the same sequence as small ones, so a 2x2 slot gets the next app
        // in turn.
        return nextShortcut();
    }

    /**
     * Same as nextShortcut: both advance the shared index.
     */
    public Object smallItem() {
        return nextShortcut();
    }

    /**
     * Same as nextLargeShortcut.
     */
    public Object largeItem() {
        return nextLargeShortcut();
    }

    public abstract String getHomeInsertSql();

    public abstract String getWidgetInsertSql();

    public abstract String getAccentColor();

    public abstract String getTextColor();

    /**
     * The layout's number, which its widgets' ids end with (90 for widgets 190, 390 and 490).
     */
    public abstract int getLayoutId();

    public abstract int getDefaultPage();

    public abstract int getTopMargin();

    public abstract int getBottomMargin();

    public abstract int getLabelTextSize();

    public abstract int getTitleTextSize();

    public abstract int getColumnCount();

    public abstract float getCornerRadius();

    public abstract float getIconSpacing();

    public abstract boolean hasCustomIcons();

    public abstract List getHomeItems();

    // The theme's hooks, which no preset fills.
    public void applyDockStyle() { }
    public void applyDrawerStyle() { }
    public void applySearchBar() { }
    public void applyWidgetStyle() { }
    public void applyLockScreen() { }
    public void applyGestures() { }
    public void applyFolderStyle() { }
    public void applySounds() { }
    public void applyFont() { }
    public void applyBadges() { }
    public void applyWallpaper() { }
    public void applyClockStyle() { }
    public void applyIconPack() { }
    public void applyAnimations() { }
    public void onAttached() { }
    public void onDetach() { }
    public void onStart() { }
    public void onStop() { }
    public void onResume() { }
    public void onPause() { }
    public void onDeselected() { }
    public void onSelected() { }
    public void onLayoutCompleted() { }
    public void onViewRecycled() { }
    public void onScrollIdle() { }
    public void onRelease() { }
    public void onPrepare() { }
    public void onDestroy() { }

    // The measures of a layout along its axis, which a preset laid out by a PageHost gives; a
    // preset without one has nothing to measure.
    public int getStartOffset() {
        return 0;
    }

    public int getGap() {
        return 0;
    }

    public int getAvailableWidth() {
        return 0;
    }

    public int getAvailableLength() {
        return 0;
    }

    public int getContentLength() {
        return 0;
    }

    public int getDecoratedStart(View view) {
        return 0;
    }

    public int getDecoratedEnd(View view) {
        return 0;
    }

    public int getStartWithMargin(View view) {
        return 0;
    }

    public int getEndWithMargin(View view) {
        return 0;
    }

    public int getSizeWithMargins(View view) {
        return 0;
    }

    /**
     * Ignored here; only a preset laid out by a PageHost scrolls.
     */
    public void setScrollOffset(int offset) {
    }
}
