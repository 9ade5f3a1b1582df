package e7;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The panel that a swipe up pulls over the home screen. It is parked one screen height below,
 * opens once pulled past half the height, and the desktop fades out as it comes in.
 */
public final class SwipeUpView extends SwipePanel {
    public SwipeUpView(Launcher launcher) {
        super(launcher);
    }

    @Override
    public float getParkedY() {
        // Positive, so the parked panel sits below the screen.
        return launcher.screenHeight;
    }

    @Override
    public float getOpenDistance() {
        return launcher.screenHeight / 2.0F;
    }

    @Override
    public void onProgress(float progress) {
        // Example: progress 0.25 leaves the desktop at alpha 0.75.
        Launcher.setDesktopAlpha(1.0F - progress);
    }
}
