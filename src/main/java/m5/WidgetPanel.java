package m5;

import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;
import app.launcher.actions.LauncherActionListener;
import widget.WidgetType;

/**
 * Selector 1: the kinds of widget that can be added to the home screen; a row opens the add-widget
 * page of its kind (LauncherActionListener's default action).
 */
public final class WidgetPanel {
    private static final WidgetType[] kinds = {WidgetType.DIGITAL_CLOCK, WidgetType.ANALOG_CLOCK, WidgetType.BATTERY,
            WidgetType.WEATHER, WidgetType.CALENDER, WidgetType.CUSTOMVIEW, WidgetType.MUSIC_PLAYER};

    public final int selector;
    public final Launcher launcher;

    public WidgetPanel(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        String[] names = launcher.getResources().getStringArray(R.array.widget_kinds);
        // widget_kinds must list the same kinds in the same order as kinds, and no more than
        // seven, or the index runs past the array.
        for (int i = 0; i < names.length; i++) {
            // The tag is the WidgetType, and the row's listener carries the same kind.
            rows.addView(LauncherUtils.createPageRow(names[i], kinds[i], new LauncherActionListener(6, null, kinds[i])));
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.widgets), rows);
    }
}
