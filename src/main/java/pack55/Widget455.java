package pack55;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;

import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;

/**
 * Calendar 455: the weekday and the date on one line, in white; a tap opens the calendar. A
 * preview shows a fixed date and takes no touch.
 */
public final class Widget455 extends BaseWidget implements TypefaceUpdateListener {
    public final boolean preview;
    public final TextPaint textPaint;
    public String dateText = "Wednesday, 15 December";
    public float downX;
    public float downY;

    public Widget455(Context context, WidgetConfig item, boolean flag, boolean preview) {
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
        widgetType = WidgetType.CALENDER;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            onUpdate();
        }
    }

    @Override
    public void onUpdate() {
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
        textPaint.setTextSize(bounds.height() * 0.35F);
        canvas.drawText(dateText, bounds.centerX(), bounds.height() * 0.62F, textPaint);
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
            LauncherUtils.openCalendar();
        }
        return false;
    }
}
