/*
 * Gives one effect class that the effect selector turns into a type id plus a gradient icon style,
 * with views built as round icons. It also holds static drawing helpers: each runs a fixed
 * sequence of Path, Canvas and Paint calls, and many return the rectangle's centre X or a fresh
 * StringBuilder so the next step can use it. States are encoded as 1-based ints (1 REMOVED, 2
 * VISIBLE, 3 GONE, 4 INVISIBLE). getViewState reads such a state from a View, applyFinalState
 * writes one back, and the name helpers turn the ints into strings and back.
 */
package app.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import widget.BaseWidget;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * The effects that ResourceUtils.createTaskByType makes under one class, told apart by selector,
 * and the drawing helpers of the custom icons.
 */
public final class SpecialEffectsUtils extends IconAdapterBase {
    /**
     * The effect id of each selector.
     */
    private static final int[] EFFECT_IDS = {0, 12, 13, 15, 16, 17, 18, 1, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 2, 30, 31,
            32, 33, 34, 35, 3, 4, 5, 6};

    /**
     * These effects have no colours of their own: each gets the style that most of
     * createTaskByType's effects share, drawn as a gradient tile.
     */
    public SpecialEffectsUtils(int selector) {
        // The selector must lie in 0..28, the table's 29 entries, or array indexing throws; for
        // example selector 3 gives type id 15 and selector 23 gives 34.
        typeId = EFFECT_IDS[selector];
        addStyle(new String[] {"000000", "FFFFFF"}, new String[][] {{"FF1493", "00FFFF"}}, 1, "696969");
    }

    /**
     * createTaskByType tells some effects apart by a typed null or a 0 here; the selector alone
     * picks the effect.
     */
    public SpecialEffectsUtils(int selector, Object marker) {
        // The marker is ignored, so any marker value gives the same effect as the one-argument
        // form.
        this(selector);
    }

    public SpecialEffectsUtils() {
        // Selector 3 resolves to type id 15.
        this(3);
    }

    public SpecialEffectsUtils(Object marker) {
        // Selector 23 resolves to type id 34 whatever the marker is.
        this(23);
    }

    @Override
    public View createView(int position, int size) {
        // Each call builds a new view for the item at position, so position must be a valid index
        // into items.
        return new RoundIconView(Launcher.instance, items.get(position), size, 1);
    }

    public static float moveToCenterY(RectF rectF, Path path, float x) {
        path.moveTo(x, rectF.centerY());
        // The returned value is the rectangle's centre X and is unrelated to the x passed in; the
        // path's y is always pinned to the centre Y.
        return rectF.centerX();
    }

    public static float lineToCenterY(RectF rectF, Path path, float x) {
        path.lineTo(x, rectF.centerY());
        return rectF.centerX();
    }

    public static float quadToCenterY(RectF rectF, Path path, float x, float f2, float x2) {
        path.quadTo(x, f2, x2, rectF.centerY());
        return rectF.centerX();
    }

    public static float multiplyAddSubtract(float factor, float slope, float base, float startX) {
        // For example factor 2, slope 3, base 10 and startX 4 give 6 + 10 - 4 = 12.
        return (factor * slope) + base - startX;
    }

    public static float drawPathAndReset(Canvas canvas, Path path, Paint dashRendrer, RectF rect) {
        canvas.drawPath(path, dashRendrer);
        // Resetting after the draw lets the same Path be refilled for the next shape; resetting
        // first would draw an empty path.
        path.reset();
        return rect.centerX();
    }

    public static float closePathAndDraw(Path path, Canvas canvas, Path second, Paint strokePaint, RectF rect) {
        path.close();
        // The path that is closed and the path that is drawn are separate arguments, so passing
        // the same Path for both is what draws the closed shape.
        canvas.drawPath(second, strokePaint);
        return rect.centerX();
    }

    public static float appendColorAndReset(StringBuilder builder, String color, Paint textPaint, Path path, RectF rect) {
        builder.append(color);
        // The builder must already hold the prefix, for example "#", so that "#" plus "FF1493"
        // parses. parseColor throws IllegalArgumentException on text it cannot read, and the
        // builder keeps the appended colour afterwards.
        textPaint.setColor(Color.parseColor(builder.toString()));
        path.reset();
        return rect.centerX();
    }

    public static String concatWithInt(String prefix, int value) {
        // For example "Unknown visibility " and 5 give "Unknown visibility 5".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder drawPathToBuilder(Canvas canvas, Path path, Paint paint, String initial) {
        canvas.drawPath(path, paint);
        // The path is drawn with the paint as it is now, and the fresh builder is seeded with
        // initial for building the next colour string.
        return new StringBuilder(initial);
    }

    public static StringBuilder drawPathResetAntiAlias(Canvas canvas, Path path, Paint paint, boolean antiAlias, String initial) {
        canvas.drawPath(path, paint);
        // reset clears every paint setting, colour included, so anti-aliasing must be set again
        // after it.
        paint.reset();
        paint.setAntiAlias(antiAlias);
        return new StringBuilder(initial);
    }

    public static StringBuilder setStrokeCapToBuilder(Paint paint, Paint.Cap cap, String initial) {
        paint.setStrokeCap(cap);
        return new StringBuilder(initial);
    }

    public static StringBuilder setStrokeJoinToBuilder(Paint paint, Paint.Join join, String initial) {
        paint.setStrokeJoin(join);
        return new StringBuilder(initial);
    }

    public static StringBuilder closeDrawToBuilder(Path path, Canvas canvas, Path second, Paint paint, String initial) {
        path.close();
        canvas.drawPath(second, paint);
        return new StringBuilder(initial);
    }

    public static void lineToSubtractScaled(float factor, float slope, float base, Path path, float x) {
        // The y is base minus factor times slope; 10, 2 and 3 give y 4, and the shape is then
        // closed.
        path.lineTo(x, base - (factor * slope));
        path.close();
    }

    public static void lineToDifferenceAndClose(float a, float b, Path path, float x) {
        path.lineTo(x, a - b);
        path.close();
    }

    public static void lineToLinearAndClose(float slope, float factor, float offset, Path path, float x) {
        path.lineTo(x, (slope * factor) + offset);
        path.close();
    }

    public static void drawPathSetStyle(Canvas canvas, Path path, Paint paint, Paint.Style style) {
        canvas.drawPath(path, paint);
        // The new style only affects later draws, because it is set after this draw.
        paint.setStyle(style);
        path.reset();
    }

    public static void drawPathSetColor(Canvas canvas, Path path, Paint paint, String prefix, String color) {
        canvas.drawPath(path, paint);
        // The colour is prefix plus color, for example "#" and "696969", and it applies only to
        // the next draw.
        paint.setColor(Color.parseColor(new StringBuilder(prefix).append(color).toString()));
    }

    public static void drawPathSetAntiAlias(Canvas canvas, Path path, Paint paint, boolean antiAlias) {
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(antiAlias);
    }

    public static void closeDrawSetAntiAlias(Path path, Canvas canvas, Path second, Paint paint, boolean antiAlias) {
        path.close();
        canvas.drawPath(second, paint);
        paint.reset();
        paint.setAntiAlias(antiAlias);
    }

    public static void throwClassCast(Object obj) {
        // This throws for every argument, null included.
        throw new ClassCastException();
    }

    public static void appendColorResetPath(StringBuilder builder, String color, Paint paint, Path path) {
        builder.append(color);
        paint.setColor(Color.parseColor(builder.toString()));
        path.reset();
    }

    public static void throwIfNotNull(BaseWidget obj) {
        // A null argument returns normally, and only a non-null widget throws.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static double cosScaleOffset(double angle, double scale, double offset) {
        // The angle is in radians here, while the two helpers below convert from degrees; sin of
        // 90 degrees with scale 5 and offset 10 gives 15.
        return (Math.cos(angle) * scale) + offset;
    }

    public static double sinDegreesScaleOffset(double angle, double scale, double offset) {
        return (Math.sin(Math.toRadians(angle)) * scale) + offset;
    }

    public static double cosDegreesScaleOffset(double angle, double scale, double offset) {
        return (Math.cos(Math.toRadians(angle)) * scale) + offset;
    }

    public static String actionTypeName(int type) {
        if (type == 1) return "APP";
        // Any type other than 1 or 2 throws a NullPointerException.
        if (type != 2) throw null;
        return "ACTION";
    }

    public static String transitionTypeName(int type) {
        if (type == 1) return "NONE";
        if (type == 2) return "ADDING";
        // Values outside 1..3 give the four-letter string "null" rather than a null reference.
        if (type != 3) return "null";
        return "REMOVING";
    }

    public static String visibilityStateName(int state) {
        if (state == 1) return "REMOVED";
        if (state == 2) return "VISIBLE";
        if (state == 3) return "GONE";
        // These 1-based states match the cases in applyFinalState and the results of
        // visibilityToState.
        if (state != 4) return "null";
        return "INVISIBLE";
    }

    public static int parseActionType(String value) {
        // This is the inverse of actionTypeName: null throws with the given message, and an
        // unknown name throws IllegalArgumentException with the name appended.
        if (value == null) throw new NullPointerException("Name is null");
        if (value.equals("APP")) return 1;
        if (value.equals("ACTION")) return 2;
        throw new IllegalArgumentException("No enum constant com.elbelix.epicthemeslauncher.widget.managers.iconarrange.IconArrangeModel.ActionType.".concat(value));
    }

    public static final void applyFinalState(int finalState, View view) {
        if (finalState != 0) {
            // State 0 skips the switch and throws a NullPointerException, and states above 4 fall
            // to default and do nothing.
            switch (finalState - 1) {
                case 0: {
                    // A view that has no parent is left alone. A parent that is not a ViewGroup
                    // makes this cast throw.
                    ViewGroup parent = (ViewGroup) view.getParent();
                    if (parent != null) {
                        // Level 2 is verbose, so the message string is only built when verbose
                        // logging is on for this tag.
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                        }
                        parent.removeView(view);
                    }
                    return;
                }
                case 1: {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                    }
                    // 0 is View.VISIBLE.
                    view.setVisibility(0);
                    return;
                }
                case 2: {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                    }
                    // 8 is View.GONE.
                    view.setVisibility(8);
                    return;
                }
                case 3: {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                    }
                    // 4 is View.INVISIBLE.
                    view.setVisibility(4);
                    return;
                }
                default:
                    return;
            }
        }
        throw null;
    }

    public static int visibilityToState(int visibility) {
        // Visibility 0 maps to 2, 4 to 4 and 8 to 3. Any other value throws, for example "Unknown
        // visibility 5".
        if (visibility == 0) return 2;
        if (visibility == 4) return 4;
        if (visibility == 8) return 3;
        throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
    }

    public static int getViewState(View view) {
        // A fully transparent view that is still VISIBLE counts as INVISIBLE (4); otherwise alpha
        // is ignored, so alpha 0.5 with visibility 8 gives 3.
        return (view.getAlpha() == 0.0f && view.getVisibility() == 0) ? 4 : visibilityToState(view.getVisibility());
    }

}
