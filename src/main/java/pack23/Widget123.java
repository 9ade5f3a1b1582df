/*
 * Holds the time and date strings and redraws them. onUpdate and onRefresh reformat both from the
 * current clock, choosing 24-hour or 12-hour time by the device setting. A tap opens the alarms.
 */
package pack23;

import android.content.Context;
import android.graphics.Canvas;
import android.text.format.DateFormat;

import app.font.callback.TypefaceRefreshListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.TextWidget;
import widget.WidgetType;

/**
 * Digital clock 123: the time over the weekday and date, in white; a tap opens the alarms. A
 * preview shows a fixed time and takes no touch.
 */
public final class Widget123 extends TextWidget implements TypefaceRefreshListener {
    /**
     * These sample values stay on screen until onRefresh first replaces them, which is what a
     * preview shows.
     */
    public String timeText = "09:36";
    public String dateText = "Wednesday, 15 December";

    public Widget123(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item, preview);
    }

    @Override
    public void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public void onUpdate() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The 12-hour pattern has no AM/PM marker.
        timeText = LauncherUtils.formatCurrentDate(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm");
        dateText = LauncherUtils.formatCurrentDate("EEEE, d MMMM");
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        // The time is 40% of the height on a baseline at 55%, and the date 12% on a baseline at
        // 80%. For example, height 200 gives 80px time at y 110 and 24px date at y 160.
        textPaint.setTextSize(bounds.height() * 0.4F);
        canvas.drawText(timeText, bounds.centerX(), bounds.height() * 0.55F, textPaint);
        textPaint.setTextSize(bounds.height() * 0.12F);
        canvas.drawText(dateText, bounds.centerX(), bounds.height() * 0.8F, textPaint);
        // The overlay is drawn last, so it lies over the text.
        drawOverlay(canvas);
    }

    @Override
    public void onTap() {
        LauncherUtils.openAlarms(context);
    }
}
