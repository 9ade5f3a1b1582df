/*
 * Lets the user choose light or dark status-bar icons. Each tap stores the choice as a boolean
 * preference, and the stored choice is shown in bold. Row 0 is Light and row 1 is Dark, and
 * showChoice relies on that order.
 */
package app.statusbar;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

/**
 * The colour of the status bar's icons over the home screen: light or dark, the stored one in
 * bold. The home screen takes it when the pages close.
 */
public final class StatusBarColorFragment implements View.OnClickListener {
    public final Launcher launcher;
    public LinearLayout rows;

    public StatusBarColorFragment() {
        launcher = Launcher.instance;
    }

    public View createView() {
        rows = new LinearLayout(launcher);
        for (int i = 0; i < 2; i++) {
            rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(i == 0 ? R.string.light : R.string.dark),
                    i == 0 ? "LIGHT" : "DARK", this));
        }
        // Called once at build so the current choice is bold before any tap.
        showChoice();
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.status_bar_icon_color), rows);
    }

    private void showChoice() {
        // The choice comes from the launcher's own check rather than from the preference directly;
        // dark maps to row 1.
        int chosen = launcher.isStatusBarIconColorDark() ? 1 : 0;
        for (int i = 0; i < 2; i++) {
            ((TextView) rows.getChildAt(i)).setTypeface(launcher.typeface, i == chosen ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onClick(View view) {
        // Any tag other than "DARK" stores false, meaning light.
        AppServices.get().prefs.putBoolean(R.string.pref_key__is_statusbar_icon_color_dark, "DARK".equals(view.getTag()));
        showChoice();
    }
}
