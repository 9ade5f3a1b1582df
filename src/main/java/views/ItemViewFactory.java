package views;

import android.content.Context;

import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellView;
import app.launcher.actions.FolderView;
import app.launcher.actions.PageLayout;
import enums.LogLevelChecker;

/**
 * Makes the view of a stored item for a page. Apps (type 2) and folders (type 3) have one so far:
 * widgets and the other kinds give null, and their cells stay empty.
 */
public final class ItemViewFactory {
    public static CellView createView(Context context, PageLayout page, int mode, WidgetConfig item, LauncherBaseView callbacks) {
        if (LogLevelChecker.isEqual(item.type, 2)) {
            return new AppIconView(context, item);
        }
        if (LogLevelChecker.isEqual(item.type, 3)) {
            return new FolderView(context, item);
        }
        return null;
    }
}
