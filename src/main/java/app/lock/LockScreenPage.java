/*
 * Shows a password page for locked apps. A correct password either uninstalls the given item or
 * turns the page into a list of all apps where each tap locks or unlocks one. createView must run
 * first: it stores the item and mode and builds the rows and password field that onClick and
 * showLocks use. The lock state lives in the preferences' locked-app set, which each tap writes
 * back and mirrors into the launcher.
 */
package app.lock;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import java.util.HashSet;

/**
 * Asks for the locked apps' password. Mode "uninstall" then uninstalls the item; mode
 * "locked_app_fragment" then lists the apps, the locked ones in bold, and a tap locks or unlocks
 * one.
 */
public final class LockScreenPage implements View.OnClickListener {
    public final Launcher launcher;
    public WidgetConfig item;
    public String mode;
    public EditText passwordView;
    public LinearLayout rows;

    public LockScreenPage() {
        launcher = Launcher.instance;
    }

    /**
     * The rows start with the password field and an Unlock row tagged "UNLOCK"; this container is
     * reused later for the app list.
     */
    public View createView(WidgetConfig item, String mode) {
        this.item = item;
        this.mode = mode;
        rows = new LinearLayout(launcher);
        passwordView = SetPasswordPage.createPasswordField(launcher, R.string.enter_password);
        rows.addView(passwordView);
        rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(R.string.unlock), "UNLOCK", this));
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.locked_apps), rows);
    }

    @Override
    public void onClick(View view) {
        if ("UNLOCK".equals(view.getTag())) {
            // The typed text is compared with the stored app password. A wrong one only shows a
            // toast, so the user can retry.
            if (!passwordView.getText().toString().equals(AppServices.get().prefs.getString(R.string.pref_key__app_password, ""))) {
                Toast.makeText(launcher, R.string.wrong_password, Toast.LENGTH_SHORT).show();
            } else if ("uninstall".equals(mode)) {
                // The pages are closed before the uninstall starts.
                launcher.closePages();
                launcher.uninstallApp(item);
            } else {
                // The field and Unlock row are replaced by one row per app. Each row is tagged
                // with its WidgetConfig, so later taps fall through to the toggle below.
                rows.removeAllViews();
                for (Object app : AppServices.get().appRepository.apps) {
                    rows.addView(LauncherUtils.createPageRow(((WidgetConfig) app).label, app, this));
                }
                showLocks();
            }
            return;
        }
        HashSet<String> locked = AppServices.get().prefs.getLockedApps();
        String packageName = ((WidgetConfig) view.getTag()).packageName;
        // remove returns false when the package was absent, so one tap flips the state. For
        // example, with {a}, tapping a gives {} and tapping b gives {a, b}.
        if (!locked.remove(packageName)) {
            locked.add(packageName);
        }
        // The same set is stored and handed to the launcher, so both see the new state before the
        // rows are restyled.
        AppServices.get().prefs.putLockedApps(locked);
        launcher.lockedApps = locked;
        showLocks();
    }

    private void showLocks() {
        // Re-reads the stored set and bolds each row whose tag's package is in it. Every row must
        // be an app row with a WidgetConfig tag.
        HashSet<String> locked = AppServices.get().prefs.getLockedApps();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setTypeface(launcher.typeface, locked.contains(((WidgetConfig) row.getTag()).packageName) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
