package w5;

import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;

/**
 * Selector 0 follows the grid settings: it reads them again, lays the grid out anew and has the
 * pages, the dock and the widget page rebuilt on it. Selector 1 follows the notification colour.
 */
public final class SettingsObserver extends PartObserver {
    public SettingsObserver(Launcher launcher, Handler handler, int selector) {
        super(launcher, handler, selector, LauncherUtils.partUri(selector == 0 ? "settings" : "notification"));
    }

    @Override
    public void onChange(boolean selfChange) {
        if (selector == 0) {
            // These are set to -1 so that computeGrid takes the grid settings afresh.
            launcher.columnCount = -1;
            launcher.iconShapeSize = -1;
            launcher.spaceLeftRight = -1.0F;
            launcher.computeGrid();
            LauncherUtils.placeHomeScreen();
            // Sent after the grid is recomputed, so the three parts rebuild on the new grid.
            LauncherUtils.notifyChange("desktop");
            LauncherUtils.notifyChange("dock");
            LauncherUtils.notifyChange("widget_page");
        } else {
            // Cleared so that getNotificationColor reads the colour again.
            launcher.notificationColor = null;
            launcher.getNotificationColor();
        }
    }
}
