/*
 * Routes clicks from the dock folder color screen by mode: 0 hands the click to the fragment's
 * handleAction, 1 pops the launcher's current page, and any other value saves the chosen color.
 */
package app.ui.theme;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;

public final class ActionClickListener implements View.OnClickListener {
    public final DockFolderColorFragment target;
    public final int mode;

    public ActionClickListener(DockFolderColorFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                target.handleAction();
                break;
            case 1:
                Launcher.instance.popPage();
                break;
            default:
                // The color is "#" then alphaHex then colorHex, e.g. "80" and "FF0000" give
                // "#80FF0000". It is set on the launcher and in prefs before reload() runs.
                String color = Launcher.instance.dockFolderBgColor = "#" + target.alphaHex + target.colorHex;
                AppServices.get().prefs.putString(R.string.pref_key__dock_folder_bg_color, color);
                Launcher.instance.reload();
                break;
        }
    }
}
