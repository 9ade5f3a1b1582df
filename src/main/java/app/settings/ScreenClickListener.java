package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;


/**
 * Taps in the settings page's dialogs. The backdrops (1 dark mode, 4 the version list, 12
 * notification, 13 restart, 16 reset) and No (0 reset, 15 restart) close the dialog. 2 and 3
 * choose dark or light mode, which the launcher takes on reload. The version list's rows (5 to 9,
 * 11) open the address they show. 14 restarts the launcher; 17 resets the home screen to the
 * selected theme's preset.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final SettingsScreen screen;
    public final int selector;

    public ScreenClickListener(SettingsScreen screen, int selector) {
        this.screen = screen;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        Launcher launcher = screen.launcher;
        // Selectors with no case of their own fall to default, which only closes the dialog.
        switch (selector) {
            case 2:
            case 3: {
                screen.closeDialog();
                boolean dark = selector == 2;
                // With nothing stored, dark counts as on. Picking the mode already in force skips
                // the reload.
                if (dark != screen.prefs.getBoolean(R.string.pref_key__dark_mode, true)) {
                    screen.prefs.putBoolean(R.string.pref_key__dark_mode, dark);
                    launcher.reload();
                }
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
                // The row's own text is parsed as the address. If nothing can open it, the error
                // is printed and the dialog stays open.
                try {
                    Uri uri = Uri.parse(((TextView) view).getText().toString());
                    launcher.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                screen.closeDialog();
                launcher.reload();
                break;
            case 17:
                screen.closeDialog();
                // The home data is cleared before the reload, so the reload starts from an empty
                // home screen.
                Launcher.database.clearHome();
                launcher.reload();
                break;
            default:
                screen.closeDialog();
                break;
        }
    }
}
