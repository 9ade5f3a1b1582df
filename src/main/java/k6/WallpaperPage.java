package k6;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.LauncherUtils;

/**
 * Selector 1: the wallpapers. It names the applied wallpaper and opens the system's wallpaper
 * pickers.
 */
public final class WallpaperPage implements View.OnClickListener {
    public final int selector;
    public final Launcher launcher;

    public WallpaperPage(int selector) {
        this.selector = selector;
        launcher = Launcher.instance;
    }

    public View build() {
        LinearLayout rows = new LinearLayout(launcher);
        String title = launcher.getResources().getString(R.string.wallpaper);
        rows.addView(LauncherUtils.createPageRow(title + " " + launcher.getWallpaperNumber(), null, null));
        rows.addView(LauncherUtils.createPageRow(launcher.getResources().getString(R.string.choose_wallpaper), null, this));
        return LauncherUtils.createPage(title, rows);
    }

    @Override
    public void onClick(View view) {
        String title = launcher.getResources().getString(R.string.choose_wallpaper);
        launcher.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), title));
    }
}
