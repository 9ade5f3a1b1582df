package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.dock.IconSizeSlider;
import app.gridsettings.GridColumnSlider;

/**
 * The touch listener of the pages' sliders, tabs and swatches; the selector tells which view.
 */
public final class ColorSwatchTouchListener implements View.OnTouchListener {
    public final Context context;
    public final View view;
    public final int selector;

    public ColorSwatchTouchListener(Context context, View view, int selector) {
        this.context = context;
        this.view = view;
        this.selector = selector;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        switch (selector) {
            // The grid page's column slider (6) and the icon settings page's padding slider (12)
            // follow the finger down and along.
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    GridColumnSlider.selectFromTouch((GridColumnSlider) view, event.getX());
                }
                return true;
            case 12:
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    IconSizeSlider.handleTouch((IconSizeSlider) view, event.getX());
                }
                return true;
            default:
                return false;
        }
    }
}
