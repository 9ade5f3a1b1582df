package l6;

import android.view.View;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The launcher's settings.
 */
public final class SettingsPage {
    public View build() {
        return new RelativeLayout(Launcher.instance);
    }
}
