package geometry;

import android.graphics.RectF;

/**
 * A base moved by a fraction of a rect's height (the analog clock's dial).
 */
public final class RectMath {
    public static float minusScaled(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    public static float plusScaled(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }
}
