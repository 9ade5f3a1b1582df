package app.icons;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Loads apps' icons from the package manager.
 */
public final class AppLoader {
    /**
     * The icon of an installed app, or null.
     */
    public static Drawable loadIcon(String packageName) {
        // A null package gives null without asking the package manager.
        if (packageName == null) {
            return null;
        }
        try {
            return Launcher.instance.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
