package geometry;

import android.graphics.RectF;

/**
 * The widgets' layout arithmetic: a base plus or minus a fraction (f, or a of b) of a rect's
 * height, and the text steps of their drawing.
 */
public final class GeometryUtils {
    // base + height * f
    public static float fractionFromTop(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    // base - height * f
    public static float topBaseline(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    // height * a / b
    public static float scaledHeight(RectF rect, float a, float b) {
        // Example: height 300, a 2, b 3 gives 200.
        return rect.height() * a / b;
    }

    // base + height * a / b
    public static float scaleY(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    // The text so far, then the number and the suffix.
    public static String formatPercent(StringBuilder text, int value, String suffix) {
        // The builder keeps the appended text after the call.
        return text.append(value).append(suffix).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * The minutes in words: "forty five", or one word when the other is empty.
     */
    public static String joinWords(String tens, String ones) {
        // trim drops the space when one side is empty: "forty" and "" give "forty".
        return (tens + " " + ones).trim();
    }
}
