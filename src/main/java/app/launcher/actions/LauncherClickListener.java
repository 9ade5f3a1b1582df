package app.launcher.actions;

import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Clicks on the home screen's buttons: 0 the widget page's empty area, 1 its Edit button, 2 Add,
 * 3 Done, 4 and 5 the dock buttons.
 */
public final class LauncherClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final int selector;

    public LauncherClickListener(Launcher launcher, int selector) {
        this.launcher = launcher;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
    }
}
