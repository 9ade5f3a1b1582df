package l5;

import android.graphics.RectF;

/**
 * A helper of the music widget's layout.
 */
public final class a_2 {
    /**
     * base plus a fraction of a rect's height: base + height * f.
     */
    public static float c(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }
}
