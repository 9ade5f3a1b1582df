package w5;

import android.database.ContentObserver;
import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 0 follows the settings, 1 the notification settings.
 */
public final class SettingsObserver extends ContentObserver {
    public final Launcher launcher;
    public final int selector;

    public SettingsObserver(Launcher launcher, Handler handler, int selector) {
        super(handler);
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onChange(boolean selfChange) {
    }
}
