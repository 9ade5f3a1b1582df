package l6;

import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;
import h6.ThemePage;
import k6.WallpaperPage;
import m5.WidgetPanel;
import p6.HiddenAppsPage;
import r6.IconPackPage;

/**
 * The launcher's settings: one row per setting key, as LauncherActionListener.handleSettingKey
 * names them. The rows whose pages are written open them.
 */
public final class SettingsPage implements View.OnClickListener {
    private static final String[] keys = {"THEME", "THEME_COLOR", "WALLPAPER", "GALLERY", "ICONPACK", "ICON_SETTINGS",
            "GRID_SIZE", "FONT", "DARKMODE", "DOCK_FOLDER_COLOR", "STATUS_BAR_ICON_COLOR", "QUICK_ACTION_BUTTON", "WIDGET",
            "WEATHER", "TIME_FORMAT", "HIDDEN_APPS", "LOCKED_APPS", "NOTIFICATION", "DEFAULT_LAUNCHER", "LANGUAGE",
            "PRIVACY_SETTINGS", "REMOVE_ADS", "RESET", "RESTART", "HELP", "FB", "RS", "PP", "TM", "VS"};
    private static final int[] titles = {R.string.themes, R.string.themeColor, R.string.wallpaper,
            R.string.wallpaper_from_gallery, R.string.icon_pack, R.string.iconSetting, R.string.gridSize, R.string.font_size,
            R.string.dark_mode, R.string.dock_folder_color, R.string.status_bar_icon_color, R.string.quick_action_button,
            R.string.widgets, R.string.weather, R.string.time_format, R.string.hiddenApps, R.string.locked_apps,
            R.string.notification, R.string.default_launcher, R.string.language, R.string.privacy_settings,
            R.string.remove_ads, R.string.reset, R.string.restart, R.string.help, R.string.follow_us, R.string.rate_us,
            R.string.privacy_policy, R.string.terms_and_conditions, R.string.version};
    public final Launcher launcher;

    public SettingsPage() {
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        for (int i = 0; i < keys.length; i++) {
            rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(titles[i]), keys[i], this));
        }
        return LauncherUtils.createPage(launcher.getResources().getString(R.string.settings), rows);
    }

    @Override
    public void onClick(View view) {
        switch ((String) view.getTag()) {
            case "THEME":
                LauncherUtils.showPage(new ThemePage(4).build(), "THEME");
                break;
            case "WALLPAPER":
                LauncherUtils.showPage(new WallpaperPage(1).build(), "WALLPAPER");
                break;
            case "ICONPACK":
                LauncherUtils.showPage(new IconPackPage().build(), "ICON_PACK");
                break;
            case "WIDGET":
                launcher.exitEditMode();
                LauncherUtils.showPage(new WidgetPanel(1).build(), "WIDGET");
                break;
            case "HIDDEN_APPS":
                LauncherUtils.showPage(new HiddenAppsPage().build(), "HIDDEN_APP");
                break;
            default:
                break;
        }
    }
}
