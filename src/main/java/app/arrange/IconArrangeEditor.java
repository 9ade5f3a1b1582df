package app.arrange;

import android.widget.LinearLayout;

import app.host.PageHost;
import app.launcher.WidgetConfig;
import app.page.BasePage;

/**
 * The editor page of an icon-arrange widget: the widget's preview box on a grey ground.
 */
public final class IconArrangeEditor extends BasePage implements PageHost {
    /**
     * The widget whose preview sits in previewContainer.
     */
    public WidgetConfig item;
    public PageHost listener;
    public LinearLayout previewContainer;
}
