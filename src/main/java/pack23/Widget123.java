package pack23;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.font.callback.TypefaceRefreshListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;

/**
 * Digital clock 123: the time over the weekday and date, in white; a tap opens the alarms. A
 * preview shows a fixed time and takes no touch.
 */
public final class Widget123 extends BaseWidget implements TypefaceRefreshListener {
    public final boolean preview;
    public final TextPaint textPaint;
    public String timeText = "09:36";
    public String dateText = "Wednesday, 15 December";
    public float downX;
    public float downY;

    public Widget123(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item);
        this.preview = preview;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        if (!preview) {
            setOnTouchListener(this);
        }
    }

    @Override
    public void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        timeText = LauncherUtils.formatCurrentDate(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm");
        dateText = LauncherUtils.formatCurrentDate("EEEE, d MMMM");
        invalidate();
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        textPaint.setTextSize(bounds.height() * 0.4F);
        canvas.drawText(timeText, bounds.centerX(), bounds.height() * 0.55F, textPaint);
        textPaint.setTextSize(bounds.height() * 0.12F);
        canvas.drawText(dateText, bounds.centerX(), bounds.height() * 0.8F, textPaint);
        drawOverlay(canvas);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && LauncherUtils.isWithinTapDistance(downX, event.getX(), downY, event.getY(), false, false)) {
            LauncherUtils.openAlarms(context);
        }
        return false;
    }
}
