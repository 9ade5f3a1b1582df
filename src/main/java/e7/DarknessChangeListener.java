package e7;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The panel that a swipe up pulls over the home screen.
 */
public final class DarknessChangeListener extends SwipePanel {
    public DarknessChangeListener(Launcher launcher) {
        super(launcher);
    }
}
