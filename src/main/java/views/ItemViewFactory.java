package views;

import android.content.Context;

import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.connection.ResourceUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellView;
import app.launcher.actions.FolderView;
import app.launcher.actions.PageLayout;
import enums.LogLevelChecker;

/**
 * Makes the view of a stored item for a page: an app (type 2) its icon, a folder (type 3) its
 * folder, a widget (type 5) the widget its id names (null for an id no widget has). The other
 * kinds have none so far, and their cells stay empty.
 */
public final class ItemViewFactory {
    public static CellView createView(Context context, PageLayout page, int mode, WidgetConfig item, LauncherBaseView callbacks) {
        if (LogLevelChecker.isEqual(item.type, 2)) {
            return new AppIconView(context, item);
        }
        if (LogLevelChecker.isEqual(item.type, 3)) {
            return new FolderView(context, item);
        }
        if (LogLevelChecker.isEqual(item.type, 5)) {
            return ResourceUtils.createWidget(item.widgetId, context, item, true, false);
        }
        return null;
    }
}
