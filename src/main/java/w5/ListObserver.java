package w5;

import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import w4.AppListLoader;

/**
 * Selector 0 follows the installed apps and loads the app list again, 1 the hidden apps; the
 * app drawer shows the change.
 */
public final class ListObserver extends PartObserver {
    public final LauncherObserver observers;

    public ListObserver(LauncherObserver observers, Launcher launcher, Handler handler, int selector) {
        // Selector 0 uses "apps"; any other selector uses "hidden_apps".
        super(launcher, handler, selector, LauncherUtils.partUri(selector == 0 ? "apps" : "hidden_apps"));
        this.observers = observers;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (selector == 0) {
            // Runs on the handler's thread, which includes the package manager query.
            AppListLoader.getInstance(launcher).reload();
        } else {
            launcher.hiddenApps = Launcher.database.getHiddenApps();
        }
        // The drawer is refreshed in both cases.
        launcher.appDrawer.refresh();
    }
}
