/*
 * Draws a clock widget on a canvas: a month name slanted across the whole area, the time in a
 * smaller rectangle near the lower right, a weekday-and-day line, and three filled decorative
 * curves, all in the single colour held in digitColors. updateDate and updateTime fill the text
 * fields, and onRefresh and onUpdate call both before redrawing. A preview instance keeps fixed
 * sample strings and gets no touch listener. onDraw recomputes clockRect and timeRect on every
 * pass, and onTouch reuses those last drawn rectangles to send a tap to the alarms or the
 * calendar.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import app.font.callback.TypefaceUpdateListener;
import app.font.callback.TypefaceRefreshListener;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import geometry.GeometryUtils;

import widget.BaseWidget;
import widget.WidgetType;

public final class DigitalClockWidget extends BaseWidget implements TypefaceUpdateListener, TypefaceRefreshListener {
    /**
     * Recomputed on every onDraw and read by onTouch, so hit testing uses the geometry of the
     * latest frame; before the first draw both are empty and no tap matches either.
     */
    public final RectF clockRect,timeRect;
    public final TextPaint dateTextPaint;
    public final Paint strokePaint;
    public final Path path;
    public float touchDownX, touchDownY;
    public final Context context;
    /**
     * Hex colour without the leading #; onDraw prefixes # before Color.parseColor, so an entry
     * must be six or eight hex digits.
     */
    public final String[] digitColors;
    public final Typeface typeface;
    public String monthName = "", dayOfMonth = "15", weekdayName = "";
    /**
     * True only between attach and detach of a non-preview widget; the refresh callbacks skip
     * invalidate while it is false.
     */
    public boolean ticking = false;
    public String timeText = "", timeFormat = "";
    public final boolean preview;

    public DigitalClockWidget(Context context, WidgetConfig widgetConfig, boolean hasCustomTypeface, boolean isPreview) {
        super(context, widgetConfig);
        this.preview = isPreview;
        this.context = context;
        unit = (bounds.width()/40);
        this.dateTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        clockRect = new RectF();
        timeRect = new RectF();
        digitColors = new String[] {"ffffff"};
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp26.ttf");

        // Preview widgets get fixed sample text and no touch listener, so they never react to
        // taps.
        if (isPreview) {
            dayOfMonth = "15";
            monthName = "December";
            weekdayName = "Wednesday";
            timeText = "09:36";
        } else this.setOnTouchListener(this);
    }
    @Override public final void onTypefaceChanged(Typeface font) {}
    /**
     * postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
     */
    @Override public final void onReset() { if (ticking) postInvalidate(); }
    /**
     * Reads the current date and time into the text fields, then redraws only while ticking;
     * onUpdate does the same.
     */
    @Override public final void onRefresh() {
        updateDate();
        updateTime();
        if (ticking) invalidate();
    }
    @Override public final void onUpdate() {
        updateDate();
        updateTime();
        if (ticking) invalidate();
    }
    @Override public final void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Preview widgets never start ticking, so updates don't redraw them; a live widget
        // schedules its first refresh task 350 ms after attaching.
        if (!preview) {
            ticking = true;
            new Handler().postDelayed(new widget.WidgetRefresh(this, 27), 350);
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the superclass detach so later callbacks stop invalidating a detached
        // view.
        ticking = false;
        super.onDetachedFromWindow();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = this.bounds;
        // bounds comes from the superclass and is reset to the view's current size here, so all
        // geometry below follows resizing.
        bounds.set(0, 0, getWidth(), getHeight());

            // clockRect starts at 1% of width and height, e.g. left 4 and top 2 for a 400x200
            // view.
            clockRect.left = (bounds.width()) * 0.01f;
            clockRect.top = (bounds.height()) * 0.01f;
            clockRect.right = m_2.A(bounds, 0.98f, clockRect.left);
            clockRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.98f, clockRect.top);

            // timeRect begins at 53% of width and 65% of height, e.g. left 212 and top 130 for a
            // 400x200 view.
            timeRect.left = (bounds.width()) * 0.53f;
            timeRect.top = (bounds.height()) * 0.65f;
            timeRect.right = m_2.A(bounds, 0.2f, timeRect.left);
            timeRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.1f, timeRect.top);


            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.RED);
            strokePaint.setStrokeWidth(4);

            float x = m_2.x(clockRect, 35f, 100f,clockRect.right);
            float y = clockRect.centerY();

            // Every offset in the three curves is a multiple of v, so the shapes scale with
            // clockRect; the fill-and-stroke width is v/3.
            float v = GeometryUtils.scaledHeight(clockRect, 2, 100);

            strokePaint.setColor(Color.parseColor("#" + digitColors[0]));
            strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            strokePaint.setStrokeWidth(v/3);

            // decorative curved strokes
            path.reset();
            path.moveTo(x, y);
            path.quadTo(x + v * 10, y - v * 8, x + v * 14, y - v * 5);
            path.quadTo(x + v * 8, y - v * 4, x + v, y + v/4);
            path.close();
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(x + v, y + v);
            path.quadTo(x + v * 10, y - v * 3, x + v * 12, y + v);
            path.quadTo(x + v * 8, y, x + v + v/6, y + v + v/6);
            canvas.drawPath(path, strokePaint);

            path.reset();
            path.moveTo(x + v * 2, y + v * 2);
            path.quadTo(x + v * 7, y + v * 1, x + v * 8, y + v * 4);
            path.quadTo(x + v * 7, y + v * 3, x + v * 2, y + v * 2);
            canvas.drawPath(path, strokePaint);


            dateTextPaint.setColor(Color.parseColor("#" + digitColors[0]));
            dateTextPaint.setStyle(Paint.Style.FILL);

            // Month text is 35% of clockRect height, e.g. 70 for a height of 200.
            float dateFontSize = (clockRect.height() * 35) / 100f;
            dateTextPaint.setTextSize(dateFontSize);
        dateTextPaint.setTypeface(typeface);
            dateTextPaint.setTextAlign(Paint.Align.CENTER);
            // The month runs along a rising diagonal from 20% above the bottom on the left to 20%
            // below the top on the right, and Align.CENTER centres it on that line.
            path.reset();
            path.moveTo(clockRect.left, clockRect.bottom-clockRect.height() * 0.2f);
            path.lineTo(clockRect.right, clockRect.top + clockRect.height() * 0.2f);
            canvas.drawTextOnPath(monthName, path, 0, 0, dateTextPaint);


            dateTextPaint.setTextAlign(Paint.Align.RIGHT);
            // Time digits are 88% of timeRect height and right-aligned to a path ending 1% short
            // of the right edge; the vertical offset of a third of that size moves the baseline
            // below the centre line so the digits sit roughly centred in timeRect.
            float digitFontSize = (timeRect.height() * 88) / 100f;
            dateTextPaint.setTextSize(digitFontSize);

            // The time uses the bold default font rather than the asset font, and this paint
            // change carries into the weekday line below.
            dateTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            path.reset();
            path.moveTo(timeRect.left, timeRect.centerY());
            path.lineTo(timeRect.right-(timeRect.width() * 1f/100), timeRect.centerY());
            canvas.drawTextOnPath(timeText, path, 0, ((timeRect.height() * 88f/100f)/3f), dateTextPaint);

            float groupFontSize = (clockRect.height() * 10) / 100f;
            dateTextPaint.setTextSize(groupFontSize);
            path.reset();
            path.moveTo(clockRect.left, clockRect.centerY() + (clockRect.height() * 35) / 100f);
            path.lineTo(clockRect.right - (clockRect.width() *  27) / 100f, clockRect.centerY() + (clockRect.height() * 35) / 100f);
            canvas.drawTextOnPath(weekdayName + ", " + dayOfMonth, path, 0, 0, dateTextPaint);
            drawOverlay(canvas);
        }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // In edit mode every touch goes to the superclass handler.
        if (Launcher.instance.getBaseView().getInEditMode())
            return super.onTouch(v, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                // A release too far from the press counts as a drag and is ignored.
                if (!LauncherUtils.isWithinTapDistance(touchDownX, upX, touchDownY, upY, false, false)) return false;
                // Hit testing uses the press position; timeRect is checked first, so where it
                // overlaps clockRect a tap opens alarms instead of the calendar. Outside edit mode
                // the handler always returns false.
                if (touchDownX > timeRect.left && touchDownX < timeRect.right && touchDownY > timeRect.top && touchDownY < timeRect.bottom) {
                   LauncherUtils.openAlarms(context);
                } else if (touchDownX > clockRect.left && touchDownX < clockRect.right && touchDownY > clockRect.top && touchDownY < clockRect.bottom) {
                    LauncherUtils.openCalendar();
                }
        }
        return false;
    }

    public final void updateDate() {
        monthName = LauncherUtils.formatCurrentDate("MMMM");
        dayOfMonth = LauncherUtils.formatCurrentDate("dd");
        weekdayName = LauncherUtils.formatCurrentDate("EEEE");
    }
    public final void updateTime() {
        // Follows the system 12/24-hour setting on each call, giving the pattern HH:mm in 24-hour
        // mode and hh:mm otherwise.
        timeFormat = DateFormat.is24HourFormat(context) ? "HH" : "hh";
        timeText = LauncherUtils.formatCurrentDate(timeFormat + ":mm");
    }
}
