package o5;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The brightness slider.
 */
public final class BrightnessTile extends View {
    public float fillLevel;
    public RectF bounds;
    public RectF lowRect;
    public RectF midRect;
    public RectF highRect;
    public Paint paint;
    public Path clipPath;
    public int maxBrightness;
    public int brightness;
    public Drawable lowIcon;
    public Drawable mediumIcon;
    public Drawable highIcon;

    public BrightnessTile(Context context) {
        super(context);
    }
}
