package app.graphics;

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
}
