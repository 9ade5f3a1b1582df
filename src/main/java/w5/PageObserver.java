/*
 * Registered at its part's URI, the observer answers a notification by reading that part's items
 * again and handing them to the view that shows them. SettingsObserver sends all three of these
 * notifications after a grid change. Any selector above 1 means the widget page, both for the URI
 * and in onChange.
 */
package w5;

import android.database.Cursor;
import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.LayoutKind;
import helpers.ItemColumns;

import java.util.ArrayList;

/**
 * Reads a part of the home screen again from the database and rebuilds it: selector 0 the
 * desktop, 1 the dock, 2 the widget page.
 */
public final class PageObserver extends PartObserver {
    public final LauncherObserver observers;

    public PageObserver(LauncherObserver observers, Launcher launcher, Handler handler, int selector) {
        super(launcher, handler, selector, LauncherUtils.partUri(selector == 0 ? "desktop" : selector == 1 ? "dock" : "widget_page"));
        this.observers = observers;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (selector == 0) {
            // The list is null while the home table is empty; it is stored and passed to loadPages
            // as it is.
            launcher.desktopList = Launcher.database.getDesktopItems();
            launcher.desktopPager.loadPages(launcher.desktopList);
        } else if (selector == 1) {
            launcher.dockList = Launcher.database.getDockItems();
            launcher.dockView.fillLayout(launcher.columnCount, launcher.gridOffset, launcher.gridOffset, launcher.screenWidth,
                    launcher.dockList);
        } else {
            ArrayList widgets = new ArrayList();
            // The widget table is read directly. State 2 matches what insertItem writes for a
            // top-level item, and unlike readItems no group children are joined here.
            Cursor cursor = Launcher.database.db.query("widget", null, "location = ? AND state = ?",
                    new String[] {LayoutKind.Widget.name(), ItemColumns.stateName(2)}, null, null, null);
            while (cursor.moveToNext()) {
                widgets.add(Launcher.database.readItem(cursor));
            }
            cursor.close();
            launcher.widgetList = widgets;
            launcher.widgetLayout.loadItems(widgets);
        }
    }
}
