package k6;

import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 1: the wallpapers.
 */
public final class WallpaperPage {
    public final int selector;

    public WallpaperPage(int selector) {
        this.selector = selector;
    }

    public View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
