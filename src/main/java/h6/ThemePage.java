package h6;

import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 4: the themes.
 */
public final class ThemePage {
    public final int selector;

    public ThemePage(int selector) {
        this.selector = selector;
    }

    public View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
