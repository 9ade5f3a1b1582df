package views;

import android.content.Context;

import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellView;
import app.launcher.actions.PageLayout;
import enums.LogLevelChecker;

/**
 * Makes the view of a stored item for a page. Only apps (type 2) have one so far: widgets,
 * groups and the other kinds give null, and their cells stay empty.
 */
public final class ItemViewFactory {
    public static CellView createView(Context context, PageLayout page, int mode, WidgetConfig item, LauncherBaseView callbacks) {
        if (LogLevelChecker.isEqual(item.type, 2)) {
            return new AppIconView(context, item);
        }
        return null;
    }
}
