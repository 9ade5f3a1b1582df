package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Path points placed by a share of a rect's height: base - height * a / b; and the custom icons'
 * path steps to x at a share f of unit u below (cy + u * f) or above (cy - u * f) the centre cy,
 * each under the names its callers use.
 */
public final class PathBuilder {
    public static float pointY(RectF rect, float a, float b, float base) {
        return base - rect.height() * a / b;
    }

    // cy + u * f
    public static void moveToBelowCenter(float u, float f, float cy, Path path, float x) {
        path.moveTo(x, cy + u * f);
    }

    public static void addCurveA(float u, float f, float cy, Path path, float x) {
        path.moveTo(x, cy + u * f);
    }

    public static void lineToBelow(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy + u * f);
    }

    public static void addCurveB(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy + u * f);
    }

    // cy - u * f
    public static void moveToBelow(float u, float f, float cy, Path path, float x) {
        path.moveTo(x, cy - u * f);
    }

    public static void addCurveC(float u, float f, float cy, Path path, float x) {
        path.moveTo(x, cy - u * f);
    }

    public static void lineToAbove(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy - u * f);
    }

    public static void addCurveD(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy - u * f);
    }

    /**
     * The paint takes the prefix's colour with the hex digits; the result is the rect's centre x.
     */
    public static float setColorAndGetCenterX(StringBuilder prefix, String hex, Paint paint, RectF rect) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
        return rect.centerX();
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
