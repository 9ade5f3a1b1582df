package n5;

import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import o5.BrightnessTile;

/**
 * Selector 1: dragging on the brightness tile sets the screen brightness, from 0 at its bottom
 * to maxBrightness at its top.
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
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The control center scrolls; the drag belongs to the slider.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float level = tile.levelAt(event.getY());
            tile.brightness = Math.round(level * tile.maxBrightness);
            tile.fillLevel = level * 100.0F;
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, tile.brightness);
            tile.invalidate();
        }
        return true;
    }
}
