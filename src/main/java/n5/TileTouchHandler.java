package n5;

import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import o5.BrightnessTile;

/**
 * Selector 1: dragging on the brightness tile sets the screen brightness.
 */
public final class TileTouchHandler implements View.OnTouchListener {
    public final BrightnessTile tile;
    public final Launcher launcher;
    public final Launcher context;
    public final int selector;

    public TileTouchHandler(BrightnessTile tile, Launcher launcher, Launcher context, int selector) {
        this.tile = tile;
        this.launcher = launcher;
        this.context = context;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
