/*
 * Pages are built on demand from controller.templates. Each is a RelativeLayout of
 * controller.width that centres a preview widget, made by ResourceUtils.createWidget from an item
 * that WidgetAddController.createItem builds for the template. The page view itself is the key the
 * pager keeps, so isViewFromObject compares identity and destroyItem removes that same view from
 * the container.
 */
package app.launcher.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.elbelix.epicthemeslauncher.Launcher;

import app.addwidget.WidgetAddController;
import app.connection.ResourceUtils;
import app.templates.WidgetTemplate;
import widget.BaseWidget;

/**
 * The add-widget page's tabs: one page per size of the kind, with a preview of the widget at its
 * size on the home grid, titled by its span.
 */
public final class WidgetPagerAdapter extends PagerAdapter {
    public final WidgetAddController controller;

    public WidgetPagerAdapter(WidgetAddController controller) {
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return controller.templates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        WidgetTemplate template = (WidgetTemplate) controller.templates.get(position);
        // A template spanning 4 columns and 2 rows is titled "4 × 2".
        return template.spanX + " × " + template.spanY;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WidgetTemplate template = (WidgetTemplate) controller.templates.get(position);
        RelativeLayout page = new RelativeLayout(controller.context);
        page.setLayoutParams(new ViewGroup.LayoutParams(controller.width, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseWidget preview = ResourceUtils.createWidget(template.widgetId, controller.context,
                WidgetAddController.createItem(controller, template), true, true);
        // When no preview is made, the page is still added and shows empty.
        if (preview != null) {
            Launcher launcher = Launcher.instance;
            // The preview takes its size on the home grid: with a 150-pixel cellWidth, a template
            // 2 cells wide is 300 pixels wide.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(launcher.cellWidth * template.spanX,
                    launcher.cellHeight * template.spanY);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            preview.setLayoutParams(params);
            page.addView(preview);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
