package m5;

import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 1: the list of widgets that can be added to the home screen.
 */
public final class WidgetPanel {
    public final int selector;

    public WidgetPanel(int selector) {
        this.selector = selector;
    }

    public View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
