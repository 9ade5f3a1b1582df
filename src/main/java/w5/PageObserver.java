package w5;

import android.database.ContentObserver;
import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 0 follows the desktop, 1 the dock, 2 the widget page.
 */
public final class PageObserver extends ContentObserver {
    public final LauncherObserver observers;
    public final Launcher launcher;
    public final int selector;

    public PageObserver(LauncherObserver observers, Launcher launcher, Handler handler, int selector) {
        super(handler);
        this.observers = observers;
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onChange(boolean selfChange) {
    }
}
