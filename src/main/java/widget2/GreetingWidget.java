/*
 * Draws a fixed two-line greeting, "Have a -" above "Great day!", in white bold tp6 text sized
 * from the view height. It draws between the base widget's own drawing and its overlay. It has no
 * touch handling or timed refresh, so its output changes only with the view size.
 */
package widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.common.internal.m_2;

import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;

public final class GreetingWidget extends BaseWidget {
    public final Path textPath;
    public final RectF bounds;
    public final TextPaint textPaint;
    public final Typeface typeface;
    public final String[] colors;

    public GreetingWidget(Context context, WidgetConfig widgetConfig, boolean isEditor) {
        super(context, widgetConfig);
        this.context = context;
        this.textPath = new Path();
        this.bounds = new RectF();
        new Paint(1); // Allocated but never used
        this.textPaint = new TextPaint(1);
        this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf"), Typeface.BOLD);
        this.colors = new String[]{"#ffffff"};
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.CUSTOMVIEW;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF boundsRef = super.bounds;
        
        boundsRef.set(0f, 0f, getWidth(), getHeight());
        // The text area starts 5% in from the left: for a 400 by 100 view, left is 20 and the full
        // 100 px height is kept.
        this.bounds.left = boundsRef.width() * 0.05f;
        this.bounds.top = 0f;
        this.bounds.right = m_2.A(boundsRef, 0.9f, this.bounds.left);
        this.bounds.bottom = this.bounds.top + boundsRef.height();
        
        this.textPaint.setColor(Color.parseColor(this.colors[0]));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(this.typeface);
        // Both lines use 35% of the height, which is 35 px for that view.
        this.textPaint.setTextSize(this.bounds.height() * 0.35f);
        this.textPath.reset();

        // The baseline sits 10% of the height above centre: 50 - 10 = 40 px for a 100 px height.
        this.textPath.moveTo(this.bounds.left, this.bounds.centerY() - (this.bounds.height() * 0.1f));
        this.textPath.lineTo(this.bounds.right, this.bounds.centerY() - (this.bounds.height() * 0.1f));
        canvas.drawTextOnPath("Have a -", this.textPath, 0f, 0f, this.textPaint);

        // This line uses the same path and size, pushed down by 42% of the height, so its baseline
        // lands at 82 px.
        canvas.drawTextOnPath("Great day!", this.textPath, 0f, this.bounds.height() * 0.42f, this.textPaint);

        drawOverlay(canvas);
    }
}
