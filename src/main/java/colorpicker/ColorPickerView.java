/*
 * Draws a colour picker from a shared hsv array and writes touches back into it, so whoever passed
 * in the array reads the new colour without a callback. onMeasure makes the view square,
 * onSizeChanged lays out the three rects from its width, onDraw paints them with markers, and
 * onTouchEvent moves the values. Until onSizeChanged runs, the rects are empty, so no touch lands
 * on a part.
 */
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * The picker of the colour dialog, on a square: the saturation (left to right) and value (top to
 * bottom) square, the hue bar to its right, and a strip below showing the colour. A touch moves
 * the marker of the part where it went down; the hsv array it was given holds the colour.
 */
public final class ColorPickerView extends View {
    /**
     * Shared with the caller and never replaced: each touch writes into this same array.
     */
    public final float[] hsv;
    public final Paint paint;
    public final RectF square;
    public final RectF hueBar;
    public final RectF preview;
    /**
     * Where the touch went down: 0 the square, 1 the hue bar, -1 neither.
     */
    public int touched;

    public ColorPickerView(Context context, float[] hsv) {
        super(context);
        this.hsv = hsv;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        square = new RectF();
        hueBar = new RectF();
        preview = new RectF();
        // Starts at -1, so moves before any ACTION_DOWN change nothing.
        touched = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height follows width, so the layout in onSizeChanged fits a square.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // For w = 400: pad is 20 and side is 280, so the square spans 20..300 both ways, the hue
        // bar spans x 320..380, and the preview spans y 320..380 across x 20..380.
        float pad = w / 20.0F;
        float side = w * 0.7F;
        square.set(pad, pad, pad + side, pad + side);
        hueBar.set(square.right + pad, pad, w - pad, square.bottom);
        preview.set(pad, square.bottom + pad, w - pad, h - pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
        // Three layers make the square: the pure hue, then white fading to clear from left to
        // right for saturation, then clear darkening to black downwards for value.
        paint.setColor(Color.HSVToColor(new float[] {hsv[0], 1.0F, 1.0F}));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(0, square.top, 0, square.bottom, 0x00000000, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) {
            // Stops fall at 0, 60, ... 300, and 360 % 360 = 0, so red sits at both ends of the
            // bar.
            hues[i] = Color.HSVToColor(new float[] {i * 60.0F % 360.0F, 1.0F, 1.0F});
        }
        paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        paint.setShader(null);
        paint.setColor(Color.HSVToColor(hsv));
        canvas.drawRect(preview, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(square.width() / 60.0F);
        // The marker is black on the light, pale top left and white elsewhere.
        paint.setColor(hsv[2] > 0.5F && hsv[1] < 0.5F ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1.0F - hsv[2]) * square.height(),
                square.width() / 30.0F, paint);
        float hueY = hueBar.top + hsv[0] / 360.0F * hueBar.height();
        paint.setColor(Color.WHITE);
        canvas.drawRect(hueBar.left, hueY - 3.0F, hueBar.right, hueY + 3.0F, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN picks the part, so a drag that strays outside keeps steering it,
            // clamped by share.
            touched = square.contains(x, y) ? 0 : hueBar.contains(x, y) ? 1 : -1;
        }
        if (touched == 0) {
            hsv[1] = share(x, square.left, square.width());
            hsv[2] = 1.0F - share(y, square.top, square.height());
        } else if (touched == 1) {
            // Keeps the hue below 360: the bottom of the bar gives 359.
            hsv[0] = Math.min(359.0F, share(y, hueBar.top, hueBar.height()) * 360.0F);
        }
        invalidate();
        return true;
    }

    /**
     * Returns the fraction of the way along, clamped to 0..1: at 330 from 20 over 280 gives 1.107,
     * so it returns 1.
     */
    private static float share(float at, float start, float length) {
        return Math.max(0.0F, Math.min(1.0F, (at - start) / length));
    }
}
