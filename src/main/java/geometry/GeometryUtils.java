package geometry;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The widgets' layout arithmetic, each function under the names its callers use: a base plus or
 * minus a fraction (f, or a of b) of a rect's height, and the string and colour steps of their
 * drawing.
 */
public final class GeometryUtils {
    // base + height * f
    public static float fractionFromTop(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float heightFraction(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float fromTop(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float addScaledHeight(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float addHeightFraction(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float computeBottom(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float computeOffset(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    public static float centerBaseline(RectF rect, float f, float base) {
        return base + rect.height() * f;
    }

    // base - height * f
    public static float fractionFromEnd(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    public static float fromBottom(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    public static float insetFromValue(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    public static float topBaseline(RectF rect, float f, float base) {
        return base - rect.height() * f;
    }

    // height * a / b
    public static float percentOfHeight(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float textVerticalOffset(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float offsetFromFraction(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float scaledHeight(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float heightRatio(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float computeTextY(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float percentOffset(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float percentOfSize(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    public static float percentY(RectF rect, float a, float b) {
        return rect.height() * a / b;
    }

    // base + height * a / b
    public static float percentFromTop(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float ratioFromTop(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float addHeightRatio(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float computeY(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float percentOfTop(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float addPercentOfSize(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float percentHeightFrom(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float scaleY(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    public static float offsetY(RectF rect, float a, float b, float base) {
        return base + rect.height() * a / b;
    }

    // The paint takes the colour of the prefix (e.g. "#" or "#CC") and the hex digits.
    public static void applyColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    public static void applyHexColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    public static void appendColor(StringBuilder prefix, String hex, Paint paint) {
        paint.setColor(Color.parseColor(prefix.append(hex).toString()));
    }

    // The text so far, then the two parts.
    public static String appendSuffix(StringBuilder text, String value, String suffix) {
        return text.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder text, String value, String suffix) {
        return text.append(value).append(suffix).toString();
    }

    public static String appendText(StringBuilder text, String value, String suffix) {
        return text.append(value).append(suffix).toString();
    }

    public static String formatPercent(StringBuilder text, int value, String suffix) {
        return text.append(value).append(suffix).toString();
    }

    public static String appendIntWithSuffix(StringBuilder text, int value, String suffix) {
        return text.append(value).append(suffix).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    /**
     * The minutes in words: "forty five", or one word when the other is empty.
     */
    public static String joinWords(String tens, String ones) {
        return (tens + " " + ones).trim();
    }
}
