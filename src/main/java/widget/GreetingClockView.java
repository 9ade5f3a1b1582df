/*
 * Draws a clock widget with the weekday and month in the top half, the time between horizontal
 * rules, and a greeting chosen by the hour. Outside preview mode, attaching to a window sets
 * running and runs a WidgetRefresh. onRefresh and onUpdate reread the date and time through
 * updateTime and invalidate only while running, so onDraw paints whatever the string fields hold
 * at that moment. Preview instances skip both the touch listener and the refresh, and paint fixed
 * sample values. Outside the launcher's edit mode, a short tap in the date area opens the calendar
 * and one in the time area opens alarms.
 */
package widget;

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

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import java.util.Calendar;

import geometry.GeometryUtils;

public final class GreetingClockView extends BaseWidget implements TypefaceUpdateListener, TypefaceRefreshListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * These typefaces are loaded from bundled assets once per view and then only swapped into
     * textPaint during onDraw.
     */
    public final Typeface monthTypeface;
    public final Typeface dayTypeface;
    public final Typeface greetingTypeface;
    /**
     * One paint serves every text section. Each section sets only the size, typeface, colour,
     * alignment and spacing it changes, and the rest carries over from the section drawn before
     * it.
     */
    public final TextPaint textPaint;

    public final Paint linePaint;
    public final Path dayPath;
    public final Path greetingPath;
    /**
     * dayBounds and timeBounds are recomputed on every onDraw and read by onTouch. They stay all
     * zero until the first draw, so no tap can match either area before then.
     */
    public final RectF dayBounds;
    public final RectF timeBounds;

    public final Context context;
    public final boolean preview;
    /**
     * The calendar is created lazily by updateTime and kept for the life of the view.
     */
    public Calendar calendar;
    public Handler handler;
    public WidgetRefresh tickRunnable;
    public float touchX;
    public float touchY;
    /**
     * The hour is 0–23, parsed from the 24-hour "HH" pattern, and it selects the greeting in
     * onDraw.
     */
    public int hour;
    public String dayName = "";
    public String monthName = "";
    public boolean running = false;
    public String timeFormat = "";
    public String timeText = "";
    public String greeting = "";

    public GreetingClockView(Context context, WidgetConfig config, boolean flag, boolean isPreview) {
        super(context, config);
        this.context = context;
        preview = isPreview;
        textPaint = new TextPaint(1);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        monthTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp8.ttf");
        dayTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp4.ttf");
        greetingTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp26.ttf");
        dayPath = new Path();
        greetingPath = new Path();
        dayBounds = new RectF();
        timeBounds = new RectF();
        // These are the preview's sample values; hour 9 makes onDraw choose the morning greeting.
        if (isPreview) {
            dayName = "Friday";
            monthName = "Jun";
            timeText = "09:15";
            hour = 9;
        } else {
            // Only live instances listen for touches, so a preview never opens the calendar or
            // alarms.
            setOnTouchListener(this);

        }
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            // A new Handler is made on each attach, and running is set before the refresh starts
            // so its first update can invalidate.
            handler = new Handler();
            running = true;
            tickRunnable = new WidgetRefresh(this, 16);
            // The refresh object is built with this view and 16 and run directly on attach instead
            // of being posted.
            tickRunnable.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // running is cleared before super's detach, so later refresh calls still update the fields
        // but no longer invalidate.
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // bounds is reused on every draw rather than allocated, and it is reset to the view's
        // current size each time.
        RectF bounds = this.bounds;
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());

        dayBounds.left = 0.0F;
        dayBounds.top = 0.0F;
        dayBounds.right = bounds.width() + 0.0F;
        // The day area starts at the view's top edge and spans its full width.
        dayBounds.bottom = GeometryUtils.fractionFromTop(bounds, 0.5F, dayBounds.top);

        // Time bounds
        timeBounds.left = 0.0F;
        // The time area starts halfway down; for example, a 400-px-tall view puts timeBounds.top
        // at 200.
        timeBounds.top = bounds.height() * 0.5F;
        timeBounds.right = bounds.width() + timeBounds.left;
        timeBounds.bottom = GeometryUtils.fractionFromTop(bounds, 0.5F, timeBounds.top);

        // ---------- DATE TEXT ----------
        textPaint.setStyle(Paint.Style.FILL);

        // The weekday size is a third of the day area's height; a 120-px day area gives 39.6-px
        // text.
        textPaint.setTextSize(dayBounds.height() * 0.33f);
        textPaint.setTypeface(dayTypeface);
        textPaint.setColor(Color.parseColor("#217d2f"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Letter spacing is in ems. "Wednesday" (9 letters) gets 0.2 and "Friday" (6 letters) gets
        // 0.4, so longer names are spaced tighter.
        if (dayName.length() >= 7) {
            textPaint.setLetterSpacing(0.2f);
        } else {
            textPaint.setLetterSpacing(0.4f);
        }

        // The path runs along the day area's top edge across the full width. With CENTER alignment
        // the text is centred horizontally, and the vertical offset puts its baseline 35% of the
        // area's height below the top.
        dayPath.reset();
        dayPath.moveTo(dayBounds.left, dayBounds.top);
        dayPath.lineTo(dayBounds.right, dayBounds.top);

        canvas.drawTextOnPath(
                dayName.toUpperCase(),
                dayPath,
                0,
                dayBounds.height() * 0.35f,
                textPaint
        );


        // The month reuses the same path with a larger size and a baseline at 70% of the day
        // area's height, so it sits below the weekday.
        textPaint.setTypeface(monthTypeface);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dayBounds.height() * 0.75f);
        textPaint.setLetterSpacing(0);

        canvas.drawTextOnPath(
                monthName,
                dayPath,
                0,
                dayBounds.height() * 0.7f,
                textPaint
        );

        // Resetting clears any stroke state left from the previous frame, which is why
        // anti-aliasing has to be turned on again.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);

        // line thickness
        linePaint.setStrokeWidth(timeBounds.height() * 0.01f);
        canvas.drawLine(
                m_2.A(timeBounds, 0.10f, timeBounds.left),
                GeometryUtils.fractionFromTop(timeBounds, 0.03f, timeBounds.top),
                m_2.w(timeBounds, 0.10f, timeBounds.right),
                GeometryUtils.fractionFromTop(timeBounds, 0.03f, timeBounds.top),
                linePaint
        );
        // line below the time
        canvas.drawLine(
                m_2.A(timeBounds, 0.10f, timeBounds.left),
                GeometryUtils.fractionFromTop(timeBounds, 0.3f, timeBounds.top),
                m_2.w(timeBounds, 0.10f, timeBounds.right),
                GeometryUtils.fractionFromTop(timeBounds, 0.3f, timeBounds.top),
                linePaint
        );

        // BOTTOM line
        canvas.drawLine(
                m_2.A(timeBounds, 0.20f, timeBounds.left),
                GeometryUtils.topBaseline(timeBounds, 0.03f, timeBounds.bottom),
                m_2.w(timeBounds, 0.20f, timeBounds.right),
                GeometryUtils.topBaseline(timeBounds, 0.03f, timeBounds.bottom),
                linePaint
        );

        // time
        textPaint.setStyle(Paint.Style.FILL);

        // The time's size comes from the day area's height, not the time area's, so both rows
        // scale from the same measure.
        textPaint.setTextSize(dayBounds.height() * 0.2f);
        textPaint.setTypeface(dayTypeface);
        textPaint.setColor(Color.parseColor("#000000"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLetterSpacing(1.3f);

        // dayPath is reused for the time. Without the reset, the new segment would be appended to
        // the weekday's path.
        dayPath.reset();
        dayPath.moveTo(timeBounds.left, timeBounds.top);
        dayPath.lineTo(timeBounds.right, timeBounds.top);

        canvas.drawTextOnPath(
                timeText,
                dayPath,
                0,
                timeBounds.height() * 0.235f,
                textPaint
        );

        // greetings
        if (hour >= 5 && hour < 12) {
            // Hours 5–11 give Morning, 12–16 Afternoon and 17–19 Evening; every other hour (20–23
            // and 0–4) falls to Night, so hour 4 shows Night. Each branch rebuilds dayPath for
            // "GOOD" and greetingPath for the greeting word, both on a line at 70% of the time
            // area's height, using branch-specific arguments.
            greeting = "Morning!";
            dayPath.reset();
            dayPath.moveTo(
                    m_2.A(timeBounds, 0.02f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            dayPath.lineTo(
                    m_2.e(timeBounds, 40f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.reset();
            greetingPath.moveTo(
                    m_2.e(timeBounds, 42f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.lineTo(
                    m_2.w(timeBounds, 0.02f, timeBounds.right),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

        } else if (hour >= 12 && hour < 17) {
            greeting = "Afternoon!";
            dayPath.reset();
            dayPath.moveTo(
                    m_2.A(timeBounds, 0.02f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            dayPath.lineTo(
                    m_2.e(timeBounds, 37f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.reset();
            greetingPath.moveTo(
                    m_2.e(timeBounds, 40f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.lineTo(
                    m_2.w(timeBounds, 0.02f, timeBounds.right),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

        } else if (hour >= 17 && hour < 20) {
            greeting = "Evening!";
            dayPath.reset();
            dayPath.moveTo(
                    m_2.A(timeBounds, 0.02f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            dayPath.lineTo(
                    m_2.e(timeBounds, 40f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.reset();
            greetingPath.moveTo(
                    m_2.e(timeBounds, 42f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.lineTo(
                    m_2.w(timeBounds, 0.02f, timeBounds.right),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

        } else {
            greeting = "Night!";
            dayPath.reset();
            dayPath.moveTo(
                    m_2.A(timeBounds, 0.02f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            dayPath.lineTo(
                    m_2.e(timeBounds, 48f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.reset();
            greetingPath.moveTo(
                    m_2.e(timeBounds, 50f, 100f, timeBounds.left),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

            greetingPath.lineTo(
                    m_2.w(timeBounds, 0.02f, timeBounds.right),
                    timeBounds.top + timeBounds.height() * 0.7f
            );

        }

        // "GOOD" is right-aligned, so it ends at dayPath's end point, with its baseline on the
        // path. It inherits the time's size, typeface and black colour, so reordering the sections
        // would change its look.
        textPaint.setLetterSpacing(0.1f);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawTextOnPath("GOOD", dayPath, 0, 0, textPaint);

        // The greeting word is left-aligned, so it starts at greetingPath's start point, in green
        // at 32% of the time area's height.
        textPaint.setColor(Color.parseColor("#217d2f"));
        textPaint.setLetterSpacing(0f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(timeBounds.height() * 0.32f);
        textPaint.setTypeface(greetingTypeface);
        canvas.drawTextOnPath(greeting, greetingPath, 0, 0, textPaint);

        linePaint.reset();
        linePaint.setAntiAlias(true);


        // The overlay is drawn last, so it paints over all the widget content.
        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // In edit mode every event goes to the base widget's handling instead of opening an app.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down position is stored because the release handler hit-tests this point,
                // not the release point.
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The tap counts only if the release stays within tap distance of the press. The
                // date area is checked before the time area, and the strict comparisons leave the
                // exact border pixels outside both.
                if (LauncherUtils.isWithinTapDistance(touchX, x, touchY, y, false, false)) {

                    if (touchX > dayBounds.left &&
                            touchX < dayBounds.right &&
                            touchY > dayBounds.top &&
                            touchY < dayBounds.bottom) {
                        LauncherUtils.openCalendar();
                        break;
                    }

                    if (touchX > timeBounds.left &&
                            touchX < timeBounds.right &&
                            touchY > timeBounds.top &&
                            touchY < timeBounds.bottom) {
                        LauncherUtils.openAlarms(context);
                        break;
                    }
                }
            }
        }
        // Outside edit mode the event is never reported as consumed, whatever it is.
        return false;
    }

    @Override
    public final void onRefresh() {
        // onRefresh and onUpdate do the same work: reformat the weekday and month, update the
        // time, and invalidate only while running.
        dayName = LauncherUtils.formatCurrentDate("EEEE");
        monthName = LauncherUtils.formatCurrentDate("MMM");

        updateTime();
        if (running) invalidate();
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onUpdate() {
        dayName = LauncherUtils.formatCurrentDate("EEEE");
        monthName = LauncherUtils.formatCurrentDate("MMM");

        updateTime();
        if (running) invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface tf) {

    }

    public final void updateTime() {
        // The calendar is set to the current time, although hour and timeText are taken from
        // formatCurrentDate.
        if (calendar == null) calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The time pattern follows the system's 24-hour setting. At 21:05 it gives "21:05" in
        // 24-hour mode and "09:05" otherwise, with no AM/PM marker.
        timeFormat = DateFormat.is24HourFormat(context) ? "HH" : "hh";
        // The hour always comes from the 24-hour pattern, so the greeting does not depend on the
        // user's clock format.
        hour = Integer.parseInt(LauncherUtils.formatCurrentDate("HH"));
        timeText = LauncherUtils.formatCurrentDate(timeFormat + ":mm");
    }
}
