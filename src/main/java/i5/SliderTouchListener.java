package i5;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import o5.VolumeTile;

/**
 * Selector 3: dragging on the volume tile sets the music volume.
 */
public final class SliderTouchListener implements View.OnTouchListener {
    public final Context context;
    public final VolumeTile tile;
    public final int selector;

    public SliderTouchListener(Context context, VolumeTile tile, int selector) {
        this.context = context;
        this.tile = tile;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
