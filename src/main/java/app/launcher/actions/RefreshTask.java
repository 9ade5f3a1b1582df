package app.launcher.actions;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Refreshes the home screen while the launcher is in front.
 */
public final class RefreshTask implements Runnable {
    public final Launcher launcher;

    public RefreshTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
    }
}
