package h6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.LayoutKind;
import w1.LauncherHolder;

/**
 * Selector 4: the themes, one row per home-screen preset (LauncherHolder.parseTheme). Choosing
 * one empties the desktop so that the reload seeds it from the new preset.
 */
public final class ThemePage implements View.OnClickListener {
    public final int selector;
    public final Launcher launcher;

    public ThemePage(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        for (int variant = 0; variant < LauncherHolder.THEME_COUNT; variant++) {
            TextView row = LauncherUtils.createPageRow(launcher.getResources().getString(R.string.theme_number, variant + 1),
                    String.valueOf(variant), this);
            if (row.getTag().equals(launcher.getSelectedTheme())) {
                row.setTypeface(launcher.typeface, 1);
            }
            rows.addView(row);
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.themes), rows);
    }

    @Override
    public void onClick(View view) {
        AppServices.get().prefs.putString(R.string.pref_key__selected_theme, (String) view.getTag());
        // Launcher.onCreate seeds the desktop and the widget page from the preset only when the
        // home table is empty.
        Launcher.database.db.delete("home", null, null);
        Launcher.database.db.delete("widget", "location = ?", new String[] {LayoutKind.Widget.name()});
        launcher.reload();
    }
}
