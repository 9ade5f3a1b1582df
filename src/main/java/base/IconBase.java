package base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import app.effects.IconAdapterBase;
import app.effects.IconTheme;

/**
 * A custom-drawn app icon in an icon effect's look (IconAdapterBase): the effect's selected style
 * gives the colours and its padding the icon's inset; an effect with a palette colours each icon
 * from it (setColorForIP13). The subclasses draw their shape three ways: with the style's
 * gradients (drawPrimary), in two colours (drawSecondary) and flat (drawOutline).
 */
public abstract class IconBase extends View {
    public final IconAdapterBase adapter;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    /**
     * The icon's square, iconSize wide, in the middle of the view.
     */
    public final RectF bounds = new RectF();
    public final RectF arcRect = new RectF();
    public final RectF arcRect2 = new RectF();
    /**
     * The ring around the icon.
     */
    public final RectF arcBounds = new RectF();
    public float iconSize;
    public float arcCenterY;
    public float radiusX;
    public float radiusY;
    public float dotX;
    public float dotY;
    public float dotRadius;
    /**
     * The main colour and the second colour, hex without '#'.
     */
    public String colorHexWithSuffix;
    public String colorHex;
    public Shader primaryShader;
    public Shader secondaryShader;

    public IconBase(Context context, IconAdapterBase adapter) {
        super(context);
        this.adapter = adapter;
    }

    public abstract void drawPrimary(Canvas canvas);

    public abstract void drawSecondary(Canvas canvas);

    public abstract void drawOutline(Canvas canvas);

    /**
     * Takes this icon's colour from the effect's palette (setColorRangeForIP13).
     */
    public abstract void setColorForIP13(Canvas canvas);

    /**
     * The effect ids take the three ways of drawing (primary, secondary, outline) in turn.
     */
    public void drawContent(Canvas canvas) {
        // The smaller side less the padding share. A 200x240 view with padding 0.2 gives 160, and
        // the bounds are (20, 40, 180, 200).
        iconSize = Math.min(getWidth(), getHeight()) * (1.0F - adapter.iconPadding);
        bounds.set((getWidth() - iconSize) / 2, (getHeight() - iconSize) / 2, (getWidth() + iconSize) / 2,
                (getHeight() + iconSize) / 2);
        arcBounds.set(bounds);
        // selectedStyle must be a valid index into items.
        IconTheme style = adapter.items.get(adapter.selectedStyle);
        // A style with one colour gives the same value to both.
        colorHexWithSuffix = style.colors[style.colors.length - 1];
        colorHex = style.colors[0];
        // Runs after the style colours are read, so a palette colour replaces the style's last
        // one.
        if (adapter.palette != null) {
            setColorForIP13(canvas);
        }
        // The reset drops the shader and style of the last draw. Antialiasing is set again because
        // the reset clears it.
        paint.reset();
        paint.setAntiAlias(true);
        // For example 7 draws secondary. A negative id gives a negative remainder and falls to
        // drawOutline.
        switch (adapter.typeId % 3) {
            case 0:
                drawPrimary(canvas);
                break;
            case 1:
                drawSecondary(canvas);
                break;
            default:
                drawOutline(canvas);
                break;
        }
    }

    /**
     * The style's first gradient pair from (x0, y0) to (x1, y1), its colours at start and end.
     */
    public void setPrimaryGradient(float x0, float y0, float x1, float y1, float start, float end) {
        primaryShader = gradient(0, x0, y0, x1, y1, start, end);
    }

    /**
     * The style's second gradient pair, or the first where it has one only.
     */
    public void setSecondaryGradient(float x0, float y0, float x1, float y1, float start, float end) {
        secondaryShader = gradient(1, x0, y0, x1, y1, start, end);
    }

    private Shader gradient(int pair, float x0, float y0, float x1, float y1, float start, float end) {
        String[][] pairs = adapter.items.get(adapter.selectedStyle).gradientColors;
        // The pair index is clamped, so a style with one pair uses it for both. Only the first two
        // colours of a pair are used.
        String[] colors = pairs[Math.min(pair, pairs.length - 1)];
        // start and end are positions from 0 to 1 along the line. CLAMP keeps the end colours past
        // them.
        return new LinearGradient(x0, y0, x1, y1, new int[] {Color.parseColor("#" + colors[0]), Color.parseColor("#" + colors[1])},
                new float[] {start, end}, Shader.TileMode.CLAMP);
    }

    /**
     * Icon index of count takes the palette's colour that far along it.
     */
    public void setColorRangeForIP13(int index, int count) {
        // Multiplying before dividing spreads the icons evenly: 5 colours, 10 icons, index 3 gives
        // 15 / 10 = 1. count must be above 0, and index from 0 to count - 1 stays in range.
        colorHexWithSuffix = adapter.palette[index * adapter.palette.length / count];
    }
}
