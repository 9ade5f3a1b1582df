package launcher.layout;

import app.launcher.AppServices;
import w4.AppListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-screen preset: the SQL that seeds an empty desktop and widget page, and the look that
 * goes with it. The shortcuts are drawn one by one from getHomeItems.
 */
public abstract class HomeLayoutBase {
    private int nextItem;

    /**
     * The installed apps, loaded now if the app list is still empty (the first run seeds the
     * desktop before the list is loaded).
     */
    public static ArrayList loadItems() {
        AppListLoader loader = AppServices.get().appRepository;
        if (loader.apps.isEmpty()) {
            loader.reload();
        }
        return new ArrayList(loader.apps);
    }

    /**
     * The next app for a 1x1 slot, or null once every app has a slot.
     */
    public Object nextShortcut() {
        List items = getHomeItems();
        return nextItem < items.size() ? items.get(nextItem++) : null;
    }

    /**
     * The next app for the 2x2 slot, or null once every app has a slot.
     */
    public Object nextLargeShortcut() {
        return nextShortcut();
    }

    public abstract String getHomeInsertSql();

    public abstract String getWidgetInsertSql();

    public abstract String getAccentColor();

    public abstract String getTextColor();

    public abstract int getBackgroundAlpha();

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

    public abstract void applyDockStyle();

    public abstract void applyDrawerStyle();

    public abstract void applySearchBar();

    public abstract void applyWidgetStyle();

    public abstract void applyLockScreen();

    public abstract void applyGestures();

    public abstract void applyFolderStyle();

    public abstract void applySounds();

    public abstract void applyFont();

    public abstract void applyBadges();

    public abstract void applyWallpaper();

    public abstract void applyClockStyle();

    public abstract void applyIconPack();

    public abstract void applyAnimations();
}
