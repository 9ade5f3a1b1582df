package o5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import m5.ControlCenterColors;
import m5.ControlCenterGrid;

/**
 * A control-center tile: a rounded rect in the tile colour, white while its setting is on, with
 * an icon.
 */
public abstract class TileView extends View {
    /**
     * Reused on every draw instead of a new rect each frame.
     */
    public RectF bounds;
    public Paint paint;
    /**
     * White: a tile that is on, and the fill of a slider.
     */
    public final Paint onPaint;
    public final RectF iconRect;

    public TileView(Context context) {
        super(context);
        bounds = new RectF();
        (paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.parseColor("#" + ControlCenterColors.tileColor));
        (onPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        iconRect = new RectF();
    }

    public final void drawBackground(Canvas canvas, boolean on) {
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());
        float radius = ControlCenterGrid.radius(this);
        canvas.drawRoundRect(bounds, radius, radius, on ? onPaint : paint);
    }

    /**
     * The tile with its icon in the middle, half as high as the tile.
     */
    public final void drawTile(Canvas canvas, boolean on, Drawable icon) {
        drawBackground(canvas, on);
        placeIcon(iconRect, getWidth() / 2.0F, getHeight() / 2.0F, getHeight() / 2.0F);
        drawIcon(canvas, icon, iconRect);
    }

    /**
     * A slider: the tile filled in white from the bottom up to level (0 to 1), inside its rounded
     * corners.
     */
    public final void drawLevel(Canvas canvas, Path clipPath, float level) {
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());
        float radius = ControlCenterGrid.radius(this);
        // Reset first, or each draw would add another rounded rect to the path.
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore keep the clip off what is drawn after, such as the slider's icon.
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawRect(bounds, paint);
        // min caps the fill at the whole tile; level 0.3 on a 200px tile fills from y = 140 to
        // 200.
        canvas.drawRect(0.0F, getHeight() * (1.0F - Math.min(level, 1.0F)), getWidth(), getHeight(), onPaint);
        canvas.restore();
    }

    /**
     * The level a touch at y sets on a slider: 0 at the bottom, 1 at the top.
     */
    public final float levelAt(float y) {
        // y = 50 on a 200px tile gives 0.75; touches above the tile give 1, below it 0.
        return Math.max(0.0F, Math.min(1.0F, (getHeight() - y) / getHeight()));
    }

    public static void placeIcon(RectF rect, float centerX, float centerY, float size) {
        // A square of side size centred on the point.
        rect.set(centerX - size / 2.0F, centerY - size / 2.0F, centerX + size / 2.0F, centerY + size / 2.0F);
    }

    public static void drawIcon(Canvas canvas, Drawable icon, RectF rect) {
        if (icon != null) {
            // Bounds are truncated to whole pixels.
            icon.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            icon.draw(canvas);
        }
    }

    /**
     * Opens the page; a device may have no app for it.
     */
    public static void open(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
