package app.launcher.actions;

import android.content.Context;

import app.launcher.WidgetConfig;

/**
 * An app's icon with its label on a page, in the dock or in a folder.
 */
public final class AppIconView extends CellView {
    public final WidgetConfig item;

    public AppIconView(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        setTag(item);
    }

    public WidgetConfig getItem() {
        return item;
    }
}
