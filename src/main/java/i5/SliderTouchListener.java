package i5;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import o5.VolumeTile;

/**
 * Selector 3: dragging on the volume tile sets the music volume, from 0 at its bottom to
 * maxVolume at its top.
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
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The control center scrolls; the drag belongs to the slider.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            tile.volume = Math.round(tile.levelAt(event.getY()) * tile.maxVolume);
            // Stream 3 is AudioManager.STREAM_MUSIC.
            tile.audioManager.setStreamVolume(3, tile.volume, 0);
            tile.invalidate();
        }
        return true;
    }
}
