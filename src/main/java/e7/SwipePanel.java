package e7;

import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * A full-screen panel that a swipe pulls over the home screen.
 */
public abstract class SwipePanel extends RelativeLayout {
    public final Launcher launcher;
    public boolean opened;
    public boolean dragging;
    public boolean flinging;
    public long animDuration;
    public float minFlingDistance;

    public SwipePanel(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
    }

    public boolean isShowing() {
        return opened;
    }
}
