package app.templates;

import widget.WidgetType;

/**
 * One size of a kind of widget on the add-widget page: its span and the id of the widget view
 * (ResourceUtils.createWidget) that has that size.
 */
public final class WidgetTemplate {
    /**
     * All fields are final, so a template describes one size for good.
     */
    public final WidgetType type;
    public final int spanX;
    public final int spanY;
    public final int widgetId;

    public WidgetTemplate(WidgetType type, int spanX, int spanY, int widgetId) {
        this.type = type;
        this.spanX = spanX;
        this.spanY = spanY;
        this.widgetId = widgetId;
    }
}
