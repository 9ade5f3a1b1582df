/*
 * Draws a fixed white pill with grey left-aligned "Search" text, laid out from the widget's
 * height. A tap opens the web search.
 */
package pack43;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.TextWidget;
import widget.WidgetType;

/**
 * Search bar 743: a white pill with a grey "Search"; a tap opens the web search. A preview takes
 * no touch.
 */
public final class Widget743 extends TextWidget {
    public final Paint paint;

    public Widget743(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item, preview);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // These settings replace the inherited text paint's colour, alignment and typeface; the
        // null typeface selects the default one.
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(null);
    }

    @Override
    public void setWidgetType() {
        widgetType = WidgetType.CUSTOMVIEW;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pill spans 15% to 85% of the height. Its corner radius of half the pill's height
        // gives it round ends.
        bounds.set(0, getHeight() * 0.15F, getWidth(), getHeight() * 0.85F);
        canvas.drawRoundRect(bounds, bounds.height() / 2.0F, bounds.height() / 2.0F, paint);
        textPaint.setTextSize(bounds.height() * 0.4F);
        // The text starts one corner radius in from the left edge. Its size is 40% of the pill's
        // height and its baseline 14% below the centre. For example, height 100 gives a 70px pill
        // and 28px text at x 35, baseline 59.8.
        canvas.drawText("Search", bounds.left + bounds.height() / 2.0F, bounds.centerY() + bounds.height() * 0.14F, textPaint);
        drawOverlay(canvas);
    }

    @Override
    public void onTap() {
        LauncherUtils.openGoogleSearch();
    }
}
