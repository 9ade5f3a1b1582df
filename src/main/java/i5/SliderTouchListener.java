package i5;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import o5.BrightnessTile;
import o5.TileView;
import o5.VolumeTile;

/**
 * Dragging on a control-center slider sets its level, from 0 at its bottom to the maximum at its
 * top. Selector 1: the brightness tile, the screen brightness; 3: the volume tile, the music volume.
 */
public final class SliderTouchListener implements View.OnTouchListener {
    public final Context context;
    public final TileView tile;
    public final int selector;

    public SliderTouchListener(Context context, TileView tile, int selector) {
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
            // The level is a fraction from bottom to top. At 0.5 with a maximum of 255, the
            // brightness becomes Math.round(127.5) = 128.
            float level = tile.levelAt(event.getY());
            switch (selector) {
                case 1: {
                    BrightnessTile brightness = (BrightnessTile) tile;
                    brightness.brightness = Math.round(level * brightness.maxBrightness);
                    brightness.fillLevel = level * 100.0F;
                    // Writing system brightness needs the WRITE_SETTINGS permission; without it,
                    // putInt throws SecurityException.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness.brightness);
                    break;
                }
                case 3: {
                    VolumeTile volume = (VolumeTile) tile;
                    volume.volume = Math.round(level * volume.maxVolume);
                    // Flags 0 sets the music volume without showing the system volume panel or
                    // playing a sound.
                    volume.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.volume, 0);
                    break;
                }
                default:
                    break;
            }
            tile.invalidate();
        }
        // Every event is consumed, so the MOVE events of the drag keep arriving here. On UP the
        // last level set stays.
        return true;
    }
}
