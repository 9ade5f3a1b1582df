package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Path points placed by a share of a rect's height: base - height * a / b; and the custom icons'
 * path steps to x at a share f of unit u below (cy + u * f: A moves, B draws a line) or above
 * (cy - u * f: C moves, D draws a line) the centre cy.
 */
public final class PathBuilder {
    public static float pointY(RectF rect, float a, float b, float base) {
        // With rect height 100, a 1, b 4 and base 300, the point is 275. A zero b gives an
        // infinite or NaN float.
        return base - rect.height() * a / b;
    }

    // cy + u * f
    public static void addCurveA(float u, float f, float cy, Path path, float x) {
        // With u 10, f 0.5 and cy 50, A and B go to y 55, and C and D go to y 45.
        path.moveTo(x, cy + u * f);
    }

    public static void addCurveB(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy + u * f);
    }

    // cy - u * f
    public static void addCurveC(float u, float f, float cy, Path path, float x) {
        path.moveTo(x, cy - u * f);
    }

    public static void addCurveD(float u, float f, float cy, Path path, float x) {
        path.lineTo(x, cy - u * f);
    }

    /**
     * Sets the paint's colour to the builder's text with the colour appended and gives the x of
     * text centred in the rect (the paint aligns text to its centre).
     */
    public static float textStartX(StringBuilder prefix, String color, Paint paint, RectF rect) {
        // The colour is appended to the given builder, so pass a fresh one each call. parseColor
        // throws on a colour it cannot read.
        paint.setColor(Color.parseColor(prefix.append(color).toString()));
        return rect.centerX();
    }
}
