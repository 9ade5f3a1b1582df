/*
 * Builds the settings page and hosts its dialogs. build creates one row per key with the matching
 * title, and each row sends its key to LauncherActionListener mode 3 along with this screen. The
 * screen reads the preferences and the launcher's size, colours and font when it is constructed.
 * build must run before showDialog, which adds a dialog to rootLayout and first removes the one it
 * holds. The dialogs' listeners come back through closeDialog and the prefs field.
 */
package app.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;
import com.google.android.gms.common.internal.n_2;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.TapCounter;
import app.launcher.Preferences;
import app.launcher.actions.LauncherActionListener;

/**
 * The launcher's settings: one row per setting key, as LauncherActionListener.handleSettingKey
 * names them; each row runs LauncherActionListener 3 with its key. Its dialogs show over the page, one at a
 * time, in the dialog colour on a dimmed backdrop.
 */
public final class SettingsScreen {
    /**
     * keys and titles are parallel arrays, 31 entries each, indexed together in build. Adding a
     * setting means adding to both at the same position.
     */
    private static final String[] keys = {"THEME", "THEME_COLOR", "WALLPAPER", "GALLERY", "ICONPACK", "ICON_SETTINGS",
            "GRID_SIZE", "FONT", "DARKMODE", "DOCK_FOLDER_COLOR", "STATUS_BAR_ICON_COLOR", "QUICK_ACTION_BUTTON", "WIDGET",
            "WEATHER", "WORLD_CLOCK", "TIME_FORMAT", "HIDDEN_APPS", "LOCKED_APPS", "NOTIFICATION", "DEFAULT_LAUNCHER",
            "LANGUAGE", "PRIVACY_SETTINGS", "REMOVE_ADS", "RESET", "RESTART", "HELP", "FB", "RS", "PP", "TM", "VS"};
    private static final int[] titles = {R.string.themes, R.string.themeColor, R.string.wallpaper,
            R.string.wallpaper_from_gallery, R.string.icon_pack, R.string.iconSetting, R.string.gridSize, R.string.font_size,
            R.string.dark_mode, R.string.dock_folder_color, R.string.status_bar_icon_color, R.string.quick_action_button,
            R.string.widgets, R.string.weather, R.string.world_clock, R.string.time_format, R.string.hiddenApps,
            R.string.locked_apps, R.string.notification, R.string.default_launcher, R.string.language, R.string.privacy_settings,
            R.string.remove_ads, R.string.reset, R.string.restart, R.string.help, R.string.follow_us, R.string.rate_us,
            R.string.privacy_policy, R.string.terms_and_conditions, R.string.version};
    public final Launcher launcher;
    public final Preferences prefs;
    public final int width;
    public final int height;
    public final String dialogColor;
    public final String textColor;
    public final int textSizeOffset;
    public final Typeface typeface;
    public final boolean darkTheme;
    /**
     * The Version row's quick taps.
     */
    public final TapCounter tapCounter;
    public RelativeLayout rootLayout;
    public View dialog;

    /**
     * All fields are read once here, so later changes to font size, colours or dark mode reach
     * only a newly built screen.
     */
    public SettingsScreen() {
        launcher = Launcher.instance;
        prefs = AppServices.get().prefs;
        width = launcher.screenWidth;
        height = launcher.screenHeight;
        dialogColor = n_2.h;
        textColor = n_2.j;
        textSizeOffset = launcher.fontSize;
        typeface = launcher.typeface;
        darkTheme = launcher.isDarkMode;
        tapCounter = new TapCounter();
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        for (int i = 0; i < keys.length; i++) {
            rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(titles[i]), keys[i], new LauncherActionListener(3, this, keys[i])));
        }
        rootLayout = new RelativeLayout(launcher);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(LauncherUtils.createPage(launcher.getResources().getString(R.string.settings), rows));
        return rootLayout;
    }

    /**
     * Closing first keeps one dialog at a time. A view without a background, such as the dark-mode
     * layout, gets a translucent black backdrop that dims the page behind it.
     */
    public void showDialog(View view) {
        closeDialog();
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#80000000"));
        }
        dialog = view;
        rootLayout.addView(view);
    }

    /**
     * Does nothing when no dialog is shown, so listeners can call it unconditionally.
     */
    public void closeDialog() {
        if (dialog != null) {
            rootLayout.removeView(dialog);
            dialog = null;
        }
    }

    /**
     * The dark-mode dialog: Dark and Light (ScreenClickListener 2 and 3), the current one in the
     * dialog's button colour; the backdrop (1) closes it.
     */
    public View createDarkModeView() {
        // Sizes come from the screen width. At 1080 px, unit is 27 and the card is 1080 - 180 =
        // 900 px wide.
        int unit = width / 40;
        int dialogWidth = width - width / 6;
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The full-screen layout is the backdrop; a tap on it runs selector 1, which closes the
        // dialog.
        layout.setOnClickListener(new ScreenClickListener(this, 1));
        LinearLayout card = new LinearLayout(launcher);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cardParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(cardParams);
        card.setOrientation(LinearLayout.VERTICAL);
        // The card is clickable so taps inside it don't fall through to the closing backdrop.
        card.setClickable(true);
        card.setPadding(unit * 2, unit * 2, unit * 2, unit);
        LauncherUtils.setRoundedBackground(card, dialogColor, "FFFFFF", 0, unit * 3);
        layout.addView(card);
        TextView title = new TextView(launcher);
        title.setText(R.string.dark_mode);
        LauncherUtils.styleText(title, 18, textSizeOffset, textColor, typeface, Typeface.BOLD);
        card.addView(title);
        // An unset preference counts as dark, matching the default ScreenClickListener uses.
        boolean dark = prefs.getBoolean(R.string.pref_key__dark_mode, true);
        for (int i = 0; i < 2; i++) {
            card.addView(createDivider(dialogWidth));
            TextView option = new TextView(launcher);
            option.setPadding(0, unit * 2, 0, unit * 2);
            option.setText(i == 0 ? R.string.dark : R.string.light);
            // The option matching the stored mode is drawn in a fixed highlight colour. With dark
            // set, i = 0 (Dark) is highlighted and i = 1 (Light) is not.
            LauncherUtils.styleText(option, 16, textSizeOffset, dark == (i == 0) ? "0c9ef7" : textColor, typeface, Typeface.NORMAL);
            option.setTag(i == 0 ? "DARK" : "LIGHT");
            // Dark gets selector 2 and Light selector 3.
            option.setOnClickListener(new ScreenClickListener(this, 2 + i));
            card.addView(option);
        }
        return layout;
    }

    public View createDivider(int width) {
        View divider = new View(launcher);
        // The height is at least 1 px, so the divider stays visible even where 1 dp rounds to 0.
        divider.setLayoutParams(new ViewGroup.LayoutParams(width, Math.max(1, LauncherUtils.dpToPixels(1.0F))));
        // An alpha byte is prefixed to the theme colour, so that colour must be a six-digit hex
        // string for Color.parseColor to accept it.
        divider.setBackgroundColor(Color.parseColor("#80" + n_2.k));
        return divider;
    }

    public static boolean isNotificationBlocked(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Missing NotificationManager reports false; true only when the manager says notifications
        // are off.
        return manager != null && !manager.areNotificationsEnabled();
    }

    public static void openFb(SettingsScreen screen) {
        try {
            // Any failure, such as no app able to open the link, is caught and logged, leaving the
            // settings page as it was.
            Uri uri = Uri.parse(screen.launcher.getString(R.string.facebook_page));
            screen.launcher.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
