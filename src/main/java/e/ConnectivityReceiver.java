package e;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 6: apps installed or removed, and network changes.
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
    }
}
