package app.launcher.actions;

import android.view.View;

import app.launcher.LauncherUtils;

/**
 * Puts the launcher's bar colours back when the system bars change.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Runs on every change of the bars' visibility, whatever the new flags.
        LauncherUtils.refreshStatusBar();
    }
}
