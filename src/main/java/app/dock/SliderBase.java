/*
 * Holds the last touch x and y and a dragging flag for slider views.
 */
package app.dock;

import android.content.Context;
import android.view.View;

public abstract class SliderBase extends View {
    public float touchX;
    public float touchY;
    public boolean dragging;

    public SliderBase(Context context) {
        super(context);
    }
}
