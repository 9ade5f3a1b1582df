package pack55;

import android.content.Context;
import android.graphics.Canvas;

import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.TextWidget;
import widget.WidgetType;

/**
 * Calendar 455: the weekday and the date on one line, in white; a tap opens the calendar. A
 * preview shows a fixed date and takes no touch.
 */
public final class Widget455 extends TextWidget implements TypefaceUpdateListener {
    public String dateText = "Wednesday, 15 December";

    public Widget455(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item, preview);
    }

    @Override
    public void setWidgetType() {
        widgetType = WidgetType.CALENDER;
    }

    @Override
    public void onUpdate() {
        // Recomputed on every update; the sample date stays until the first one.
        dateText = LauncherUtils.formatCurrentDate("EEEE, d MMMM");
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        // Text 35 percent of the height; a baseline at 62 percent roughly centres the one line.
        textPaint.setTextSize(bounds.height() * 0.35F);
        canvas.drawText(dateText, bounds.centerX(), bounds.height() * 0.62F, textPaint);
        drawOverlay(canvas);
    }

    @Override
    public void onTap() {
        LauncherUtils.openCalendar();
    }
}
