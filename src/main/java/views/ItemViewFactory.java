package views;

import android.content.Context;

import com.elbelix.epicthemeslauncher.LauncherBaseView;

import app.launcher.WidgetConfig;
import app.launcher.actions.AppIconView;
import app.launcher.actions.CellView;
import app.launcher.actions.PageLayout;

/**
 * Makes the view of a stored item for a page.
 */
public final class ItemViewFactory {
    public static CellView createView(Context context, PageLayout page, int mode, WidgetConfig item, LauncherBaseView callbacks) {
        return new AppIconView(context, item);
    }
}
