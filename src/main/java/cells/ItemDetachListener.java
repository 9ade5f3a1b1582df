package cells;

import android.view.View;

import app.launcher.WidgetConfig;

/**
 * A page that gives up one of its items when the item is dragged away.
 */
public interface ItemDetachListener {
    /**
     * Receives the item's config together with the view that showed it on this page.
     */
    void onItemDetached(WidgetConfig item, View view);
}
