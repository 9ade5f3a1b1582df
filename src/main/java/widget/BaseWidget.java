package widget;

import android.content.Context;

import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;

/**
 * The base of every home-screen widget; it keeps the widget's item.
 */
public abstract class BaseWidget extends CellView {
    public final WidgetConfig item;

    public BaseWidget(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        setTag(item);
    }

    public WidgetConfig getItem() {
        return item;
    }
}
