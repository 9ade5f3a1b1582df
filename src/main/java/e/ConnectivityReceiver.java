package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.weather.WeatherFragment;

/**
 * Selector 6: an app installed or removed notifies the app list, which loads again, and a removed
 * app's icons leave the home screen. A network change looks up the weather of the stored city
 * again.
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
            // The intent data is a package: URI. Its scheme-specific part is the package name.
            LauncherUtils.removeApp(intent.getData().getSchemeSpecificPart());
        }
        // Every other action, including the removal above, reloads the app list. A network change
        // instead asks for the weather of the stored city, or of "" when none is stored.
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            LauncherUtils.notifyChange("apps");
        } else {
            new WeatherFragment().lookup(AppServices.get().prefs.getString(R.string.pref_key__weather_city, ""));
        }
    }
}
