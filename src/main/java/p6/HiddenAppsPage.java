package p6;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.host.PageHost;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import g3.HiddenAppsLoader;
import h4.ActivityResultHandler;

import java.util.ArrayList;

/**
 * The apps hidden from the app list. Once the user has set up the hidden-apps lock, the list
 * loads only after the device's screen lock is confirmed (request 241, see
 * Launcher.onActivityResult).
 */
public final class HiddenAppsPage implements PageHost {
    public final Launcher launcher;
    public final ArrayList apps;
    public TextView emptyView;
    public LinearLayout hiddenAppList;

    public HiddenAppsPage() {
        launcher = Launcher.instance;
        apps = new ArrayList<>();
    }

    public View build() {
        launcher.activeDialog = this;
        LinearLayout rows = new LinearLayout(launcher);
        emptyView = new TextView(launcher);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, launcher.screenWidth / 2));
        emptyView.setGravity(17);
        emptyView.setVisibility(8);
        emptyView.setText(launcher.getResources().getString(R.string.noHiddenApp));
        LauncherUtils.styleText(emptyView, 16, launcher.fontSize, n_2.j, launcher.typeface, 0);
        rows.addView(emptyView);
        hiddenAppList = new LinearLayout(launcher);
        hiddenAppList.setOrientation(1);
        rows.addView(hiddenAppList);
        View page = LauncherUtils.createPage(launcher.getResources().getString(R.string.hiddenApps), rows);
        if (AppServices.get().prefs.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false)) {
            launcher.lockedPageHelper = new ActivityResultHandler(this, 10);
            KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard.isKeyguardSecure()) {
                launcher.startActivityForResult(keyguard.createConfirmDeviceCredentialIntent(
                        launcher.getResources().getString(R.string.authentication_required),
                        launcher.getResources().getString(R.string.confirm_to_see_hidden_apps)), 241);
            } else {
                Toast.makeText(launcher, R.string.no_screen_lock, Toast.LENGTH_SHORT).show();
            }
        } else {
            new HiddenAppsLoader(this, 1).execute(new String[0]);
        }
        return page;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean close() {
        return false;
    }
}
