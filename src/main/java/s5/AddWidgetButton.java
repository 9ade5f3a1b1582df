package s5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.elbelix.epicthemeslauncher.R;

/**
 * The Add button shown in edit mode; it opens the widget list. Drawn like DoneButtonView.
 */
public final class AddWidgetButton extends View {
    public final RectF bounds;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    public final int width;
    public final int height;
    public final Context context;
    public final Rect clipRect;

    public AddWidgetButton(Context context, int width, int height) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        clipRect = new Rect();
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0.0F, 0.0F, width, height);
        fillPaint.setColor(Color.parseColor("#F2EEDD"));
        canvas.drawRoundRect(bounds, width * 0.25F, width * 0.25F, fillPaint);
        textPaint.setTextSize(height * 0.6F);
        textPaint.setColor(Color.parseColor("#79797A"));
        String string = context.getString(R.string.add);
        // The clip size is read before getTextBounds overwrites clipRect with the text's bounds.
        canvas.getClipBounds(clipRect);
        int cHeight = clipRect.height();
        int cWidth = clipRect.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(string, 0, string.length(), clipRect);
        float x = cWidth / 2.0F - clipRect.width() / 2.0F - clipRect.left;
        float y = cHeight / 2.0F + clipRect.height() / 2.0F - clipRect.bottom;
        canvas.drawText(string, x, y, textPaint);
    }
}
