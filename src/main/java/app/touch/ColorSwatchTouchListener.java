package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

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
            default:
                return false;
        }
    }
}
