package m5;

import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;

/**
 * Selector 1: the kinds of widget that can be added to the home screen.
 */
public final class WidgetPanel {
    public final int selector;
    public final Launcher launcher;

    public WidgetPanel(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        for (String kind : launcher.getResources().getStringArray(R.array.widget_kinds)) {
            rows.addView(LauncherUtils.createPageRow(kind, null, null));
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.widgets), rows);
    }
}
