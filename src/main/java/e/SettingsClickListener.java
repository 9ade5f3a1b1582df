package e;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.iconsettings.BackgroundColorPage;
import app.launcher.LauncherUtils;

/**
 * Selector 5: the brightness tile asks for the permission to change system settings. Selector 6:
 * the background colour page's back arrow puts the colour tried on the icon and saves it.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public SettingsClickListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Only selector 6 uses a BackgroundColorPage. Every other selector treats the target as a
        // Context.
        switch (selector) {
            case 6: {
                BackgroundColorPage dialog = (BackgroundColorPage) target;
                dialog.item.bgColor = dialog.preview.colorData;
                // Redraws the icon so the new colour shows before the page closes.
                dialog.targetView.invalidate();
                // Saved at once so the stored layout keeps the colour.
                LauncherUtils.saveDesktopLayout(Launcher.instance.desktopPager, Launcher.instance.dockView);
                Launcher.instance.popPage();
                break;
            }
            default: {
                Context context = (Context) target;
                // The package: URI opens the write-settings screen for this app alone.
                context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + context.getPackageName())));
                break;
            }
        }
    }
}
