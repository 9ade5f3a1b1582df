package app.launcher.actions;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import java.io.IOException;

/**
 * The launcher's callbacks: the uninstaller's result, a picked image, a tap on the page dots and
 * the pull-down panel opening.
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final Launcher launcher;

    public LauncherCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * The uninstaller is done: once the app is gone its icons leave the desktop and the dock.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        WidgetConfig item = launcher.pendingUninstallItem;
        // The result code alone is not trusted: the app can be gone even when the uninstaller
        // reports another code, so the package is looked up too. With no pending item nothing is
        // removed.
        if (item != null && (result.getResultCode() == Activity.RESULT_OK || !isInstalled(item.packageName))) {
            LauncherUtils.removeApp(item.packageName);
        }
        // Cleared after every result, so a later result never acts on an earlier item.
        launcher.pendingUninstallItem = null;
    }

    public boolean isInstalled(String packageName) {
        try {
            // Flags 0: only whether the package exists matters, and a missing one throws
            // NameNotFoundException.
            launcher.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The image picked for the wallpaper (request 1) becomes the wallpaper.
     */
    public void onImageLoaded(Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(launcher).setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onPageSelected(int page) {
        launcher.desktopPager.setCurrentItem(page);
    }

    /**
     * The desktop fades as the pull-down panel opens (progress 0 to 1).
     */
    public void onOpening(float progress) {
        // Progress 0 keeps the desktop opaque, 1 hides it; 0.25 gives alpha 0.75.
        Launcher.setDesktopAlpha(1.0F - progress);
    }
}
