/*
 * Redraws widgets in place without reading the database or rebuilding any page. It gathers the
 * affected page layouts, then invalidates each widget found among them.
 */
package w5;

import android.os.Handler;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.actions.PageLayout;
import widget.BaseWidget;

import java.util.ArrayList;

/**
 * The widgets' own data changed: selector 0 redraws the widgets on the desktop pages, 1 those on
 * the widget page.
 */
public final class WidgetObserver extends PartObserver {
    public final LauncherObserver observers;

    public WidgetObserver(LauncherObserver observers, Launcher launcher, Handler handler, int selector) {
        super(launcher, handler, selector, LauncherUtils.partUri(selector == 0 ? "widgets" : "widget_screen"));
        this.observers = observers;
    }

    @Override
    public void onChange(boolean selfChange) {
        ArrayList pages = new ArrayList();
        if (selector == 0) {
            // These are all the desktop pages, whereas selector 1 has only the single widget
            // layout.
            pages.addAll(launcher.desktopPager.getPageViewList());
        } else {
            pages.add(launcher.widgetLayout);
        }
        for (int page = 0; page < pages.size(); page++) {
            PageLayout layout = (PageLayout) pages.get(page);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                // Only a page's direct children are checked, and invalidate makes each widget draw
                // itself again.
                if (child instanceof BaseWidget) {
                    child.invalidate();
                }
            }
        }
    }
}
