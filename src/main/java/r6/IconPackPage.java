package r6;

import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The icon packs.
 */
public final class IconPackPage {
    public View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
