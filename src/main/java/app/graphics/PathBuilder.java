package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Path points placed by a share of a rect's height: base - height * a / b.
 */
public final class PathBuilder {
    public static float subtractPercentOfSize(RectF rect, float a, float b, float base) {
        return base - rect.height() * a / b;
    }

    public static float scaledOffset(RectF rect, float a, float b, float base) {
        return base - rect.height() * a / b;
    }

    public static float subtractHeightRatio(RectF rect, float a, float b, float base) {
        return base - rect.height() * a / b;
    }

    /**
     * Sets the paint's colour to the builder's text with the colour appended and gives the x of
     * text centred in the rect (the paint aligns text to its centre).
     */
    public static float textStartX(StringBuilder prefix, String color, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor(prefix.append(color).toString()));
        return rect.centerX();
    }
}
