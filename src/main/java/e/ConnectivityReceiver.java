package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;

/**
 * Selector 6: an app installed or removed notifies the app list, which loads again, and a removed
 * app's icons leave the home screen. A network change has nothing to refresh yet (the weather
 * comes in a later issue).
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Launcher launcher;
    public final int selector;

    public ConnectivityReceiver(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
            LauncherUtils.removeApp(intent.getData().getSchemeSpecificPart());
        }
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            LauncherUtils.notifyChange("apps");
        }
    }
}
