/*
 * Draws a button as a filled rounded rectangle of the given size. Its label comes from a string
 * resource and is centred within the canvas clip area.
 */
package buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

public final class DoneButtonView extends View {

    public final RectF bounds;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final int width;
    public final int height;
    // The label's string resource: Done, or Add for the edit mode's add-widget button.
    public final int label;

    public final Context context;
    public final Rect clipRect;

    public DoneButtonView(Context context, int width, int height, int label) {
        super(context);
        this.context = context;
        this.label = label;
        this.width = width;
        this.height = height;
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        int centreX = width / 2;
        int centreY = height / 2;

        clipRect = new Rect();
        setWillNotDraw(false);
        clipRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set((float) 0, (float) 0, (float) width, (float) height);
        fillPaint.setColor(Color.parseColor("#F2EEDD"));
        // Corner radius is a quarter of the width, e.g. width 200 gives a radius of 50.
        canvas.drawRoundRect(bounds, width * 0.25f, width * 0.25f, fillPaint);

        textPaint.setTextSize((float) height * 0.6f);
        textPaint.setColor(Color.parseColor("#79797A"));
        String string = context.getString(label);
        // clipRect first takes the clip bounds, whose size is saved into cWidth and cHeight. It is
        // then overwritten with the text bounds, so this order must hold.
        canvas.getClipBounds(clipRect);
        int cHeight = clipRect.height();
        int cWidth = clipRect.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(string, 0, string.length(), clipRect);
        // Centres the glyph bounds, not the advance. A 200x100 clip with text bounds left 2, right
        // 82, top -40, bottom 2 gives x = 100 - 40 - 2 = 58 and y = 50 + 21 - 2 = 69.
        float x = cWidth / 2f - clipRect.width() / 2f - clipRect.left;
        float y = cHeight / 2f + clipRect.height() / 2f - clipRect.bottom;

        canvas.drawText(string, x, y, textPaint);
    }
}
