package e7;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.actions.LauncherCallback;

/**
 * The panel that a swipe down pulls over the home screen. It is parked one screen height above,
 * opens once pulled past openThreshold, fades in as it comes and tells its opening listener how
 * far it is open.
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

    @Override
    public float getParkedY() {
        // Negative, so the parked panel sits above the screen.
        return -launcher.screenHeight;
    }

    @Override
    public float getOpenDistance() {
        // Travel in pixels. While it is 0, any travel opens the panel.
        return openThreshold;
    }

    @Override
    public void onProgress(float progress) {
        setAlpha(progress);
        // The listener must be set before the panel first moves.
        openingListener.onOpening(progress);
    }

    /**
     * Slides the panel back up to its parked place.
     */
    public void close() {
        opened = false;
        animateTo(getParkedY());
    }
}
