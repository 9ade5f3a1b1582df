package h6;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import w1.LauncherHolder;

/**
 * Selector 4: the themes, one row per home-screen preset (LauncherHolder.parseTheme). Choosing
 * one empties the desktop so that the reload seeds it from the new preset. Selector 3: the quick
 * action buttons beside the page dots, a row with a switch each; a tap on a row shows or hides its
 * button.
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
        // Selector 3 builds the buttons page; any other selector builds the themes page.
        if (selector == 3) {
            // The row's tag is the preference key's resource id as an Integer, which onClick reads
            // back.
            rows.addView(switchRow(R.string.control_center_button, R.string.pref_key__is_cc_action_button_visible,
                    launcher.showCcButton));
            rows.addView(switchRow(R.string.settings_button, R.string.pref_key__is_setting_action_button_visible,
                    launcher.showSettingsButton));
            return LauncherUtils.createPage(launcher.getResources().getString(R.string.quick_action_button), rows);
        }
        for (int variant = 0; variant < LauncherHolder.THEME_COUNT; variant++) {
            // The tag is the variant as a string ("0", "1", ...) and is stored as the selected
            // theme. The label shows variant + 1, so variant 0 reads as theme 1.
            TextView row = LauncherUtils.createPageRow(launcher.getResources().getString(R.string.theme_number, variant + 1),
                    String.valueOf(variant), this);
            // The selected theme is the one whose stored string equals this row's tag; it is drawn
            // bold.
            if (row.getTag().equals(launcher.getSelectedTheme())) {
                row.setTypeface(launcher.typeface, Typeface.BOLD);
            }
            rows.addView(row);
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.themes), rows);
    }

    /**
     * A page row tagged with the button's preference key; the switch at its end shows the button's
     * state and leaves the tap to the row.
     */
    private View switchRow(int name, int key, boolean shown) {
        FrameLayout row = new FrameLayout(launcher);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(LauncherUtils.createPageRow(launcher.getResources().getString(name), key, this));
        Switch toggle = new Switch(launcher);
        toggle.setChecked(shown);
        // A non-clickable switch does not take the touch, so a tap on it reaches the row
        // underneath. The switch only shows the state it was built with.
        toggle.setClickable(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        // This keeps the switch off the screen edge: a 1080 px wide screen gives a 54 px end
        // margin.
        params.setMargins(0, 0, launcher.screenWidth / 20, 0);
        row.addView(toggle, params);
        return row;
    }

    @Override
    public void onClick(View view) {
        if (selector == 3) {
            int key = (Integer) view.getTag();
            // An unset key reads as true (shown), so the first tap on a new key hides the button.
            AppServices.get().prefs.putBoolean(key, !AppServices.get().prefs.getBoolean(key, true));
            launcher.reload();
            return;
        }
        // The theme is stored before reload so that the reload reads the new one.
        AppServices.get().prefs.putString(R.string.pref_key__selected_theme, (String) view.getTag());
        // Emptying the desktop first is what makes the reload seed it from the new preset instead
        // of keeping the old items.
        Launcher.database.clearHome();
        launcher.reload();
    }
}
