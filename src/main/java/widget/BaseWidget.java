package widget;

import android.content.Context;

import app.launcher.WidgetConfig;
import app.launcher.actions.CellView;

/**
 * The base of every home-screen widget; it keeps the widget's item.
 */
public abstract class BaseWidget extends CellView {
    public final WidgetConfig item;
    protected WidgetType widgetType;

    public BaseWidget(Context context, WidgetConfig item) {
        super(context);
        this.item = item;
        setTag(item);
    }

    /**
     * Sets widgetType; called on first use, after the subclass has set its fields.
     */
    public abstract void setWidgetType();

    public WidgetType getWidgetType() {
        if (widgetType == null) {
            setWidgetType();
        }
        return widgetType;
    }

    public WidgetConfig getItem() {
        return item;
    }
}
