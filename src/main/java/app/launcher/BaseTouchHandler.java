package app.launcher;

import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * A touch listener that takes every touch of its view, so that the view gets the moves and the
 * lift after the press, and hands each to handleTouch.
 */
public abstract class BaseTouchHandler implements View.OnTouchListener {
    public final Launcher launcher;

    public BaseTouchHandler(Launcher launcher) {
        this.launcher = launcher;
    }

    /**
     * Called for every event of the gesture (down, each move and the lift), because onTouch always
     * consumes.
     */
    public abstract void handleTouch(View view, MotionEvent event);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        handleTouch(view, event);
        // True even when handleTouch ignores the event, so no other handling of the view gets it.
        return true;
    }
}
