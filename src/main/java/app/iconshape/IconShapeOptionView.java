package app.iconshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.launcher.actions.AppIconView;

/**
 * A shape option of the icon settings page: its shape, white when it is the chosen one (the
 * selected view), grey otherwise.
 */
public final class IconShapeOptionView extends View {
    public final int shape;
    public final Paint paint;

    public IconShapeOptionView(Context context, int shape) {
        super(context);
        this.shape = shape;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour follows View.setSelected.
        paint.setColor(isSelected() ? Color.WHITE : Color.GRAY);
        // The size comes from the height alone, so a view narrower than 70% of its height clips
        // the shape at the sides.
        float size = getHeight() * 0.7F;
        AppIconView.drawShape(canvas, (getWidth() - size) / 2, (getHeight() - size) / 2, size, shape, paint);
    }
}
