package views;

import android.content.Context;

import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.connection.ResourceUtils;
import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellView;
import app.launcher.actions.FolderView;
import app.launcher.actions.LauncherActionListener;
import app.launcher.actions.PageLayout;
import enums.ItemType;

/**
 * Makes the view of a stored item for a page: an app (type 2) its icon and a folder (type 3) its
 * folder, both opened by a tap (LauncherActionListener 0), a widget (type 5) the widget its id
 * names (null for an id no widget has). The other kinds have none so far, and their cells stay
 * empty.
 */
public final class ItemViewFactory {
    public static CellView createView(Context context, PageLayout page, int mode, WidgetConfig item, LauncherBaseView callbacks) {
        if (ItemType.isEqual(item.type, 2) || ItemType.isEqual(item.type, 3)) {
            CellView view = ItemType.isEqual(item.type, 2) ? new AppIconView(context, item)
                    : new FolderView(context, item);
            // Each view gets its own listener holding its item.
            view.setOnClickListener(new LauncherActionListener(0, view, item));
            return view;
        }
        if (ItemType.isEqual(item.type, 5)) {
            return ResourceUtils.createWidget(item.widgetId, context, item, true, false);
        }
        // Null for any other type, so callers must cope with an empty cell.
        return null;
    }
}
