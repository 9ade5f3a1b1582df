package app.launcher.actions;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The launcher's callbacks: the uninstaller's result, a picked image, a tap on the page dots and
 * the pull-down panel opening.
 */
public final class LauncherCallback implements ActivityResultCallback<ActivityResult> {
    public final Launcher launcher;

    public LauncherCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }

    public void onImageLoaded(Bitmap bitmap) {
    }

    public void onPageSelected(int page) {
    }

    public void onOpening(float progress) {
    }
}
