package app.addwidget;

import android.content.Context;

import app.host.PageHost;
import app.launcher.LayoutKind;
import app.launcher.WidgetConfig;
import app.templates.WidgetTemplate;

import java.util.ArrayList;

/**
 * The add-widget page of one kind of widget: its sizes, one tab each, and the page's measures.
 */
public final class WidgetAddController implements PageHost {
    public int width;
    public Context context;
    public int itemSize;
    public String textColor;
    public int textSizeOffset;
    public ArrayList templates;

    /**
     * A new desktop widget item of the template's size.
     */
    public static WidgetConfig createItem(WidgetAddController controller, WidgetTemplate template) {
        // Builds a type 5 desktop item labelled with the template type's enum name. Spans and
        // widget id are copied from the template. The controller argument is not read.
        WidgetConfig item = new WidgetConfig();
        item.type = 5;
        item.label = template.type.name();
        item.spanX = template.spanX;
        item.spanY = template.spanY;
        item.widgetId = template.widgetId;
        item.location = LayoutKind.Desktop;
        return item;
    }
}
