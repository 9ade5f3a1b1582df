package e7;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.actions.LauncherCallback;

/**
 * The panel that a swipe down pulls over the home screen.
 */
public final class SwipeDownView extends SwipePanel {
    public float openThreshold;
    public LauncherCallback openingListener;

    public SwipeDownView(Launcher launcher) {
        super(launcher);
    }

    public void setSwipeDownViewOpeningListener(LauncherCallback listener) {
        openingListener = listener;
    }

    public void close() {
        opened = false;
    }
}
