package w5;

import android.os.Handler;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import w4.AppListLoader;

/**
 * Selector 0 follows the installed apps and loads the app list, and the drawer's, again; 1
 * follows the hidden apps.
 */
public final class ListObserver extends PartObserver {
    public final LauncherObserver observers;

    public ListObserver(LauncherObserver observers, Launcher launcher, Handler handler, int selector) {
        super(launcher, handler, selector, LauncherUtils.partUri(selector == 0 ? "apps" : "hidden_apps"));
        this.observers = observers;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (selector == 0) {
            AppListLoader.getInstance(launcher).reload();
            launcher.appDrawer.refresh();
        } else {
            launcher.hiddenApps = Launcher.database.getHiddenApps();
        }
    }
}
