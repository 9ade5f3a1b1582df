package app.sizes;

import app.templates.WidgetTemplate;
import widget.WidgetType;

import java.util.ArrayList;

/**
 * Collects the sizes of a kind of widget for the add-widget page's tabs.
 */
public final class WidgetSizeTable {
    public ArrayList templates;

    /**
     * The capacity only sizes the list in advance; more templates can still be added.
     */
    public WidgetSizeTable(int capacity) {
        templates = new ArrayList(capacity);
    }

    public void add(WidgetType type, int spanX, int spanY, int widgetId) {
        templates.add(new WidgetTemplate(type, spanX, spanY, widgetId));
    }
}
