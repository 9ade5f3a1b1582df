/*
 * Draws a greeting clock: a bold "Hello", a time-of-day greeting chosen from hourOfDay, and the
 * current time text. Preview instances show a fixed 12:10 and never refresh or take taps. Live
 * instances post a widget.WidgetRefresh after attaching; onRefresh runs updateTime, which writes
 * timeText and hourOfDay for onDraw, then invalidates while attached. A tap that starts inside the
 * drawn bounds opens alarms through LauncherUtils.
 */
package app.widget2;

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
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;
import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import java.util.Calendar;

public final class DigitalClockWidget extends BaseWidget implements TypefaceRefreshListener {
    /**
     * Display text read by onDraw; in preview it stays "12:10".
     */
    public String timeText;
    public final String[] colors;
    public final Path path;
    public final RectF bounds;
    public final TextPaint textPaint;
    public final boolean isPreview;
    public final String greeting;
    public final Typeface typeface;
    /**
     * Created on the first updateTime and reused afterwards.
     */
    public Calendar calendar;
    /**
     * Always 0–23; preview sets 12, which selects the afternoon greeting.
     */
    public int hourOfDay;
    public float touchDownX;
    public boolean animating;
    public float touchDownY;

    public DigitalClockWidget(final Context context, final WidgetConfig widgetConfig, final boolean flag, final boolean isPreview) {
        super(context, widgetConfig);
        this.animating = false;
        this.timeText = "";
        // Sets BaseWidget's context field, which updateTime and onTouch read.
        this.context = context;
        this.isPreview = isPreview;
        // The regular face is kept; onDraw derives the bold variant (style 1) from it for the
        // first line.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp21.ttf");
        // Hex RGB strings without '#': index 0 for "Hello", index 1 with CC alpha for the
        // greeting, index 2 for the time.
        this.colors = new String[]{"2f5faa", "000000", "be1d30"};
        this.path = new Path();
        this.bounds = new RectF();
        this.textPaint = new TextPaint();
        this.greeting = "Have a good day, ";
        // Preview returns before the touch listener is registered, so it never responds to taps.
        if (isPreview) {
            this.timeText = "12:10";
            this.hourOfDay = 12;
            return;
        }
        this.setOnTouchListener(this);
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isPreview) {
            this.animating = true;
            // Live time updates start 350 ms after attaching; animating gates redraws in
            // onRefresh.
            new Handler().postDelayed(new widget.WidgetRefresh(this, 25), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared first so onRefresh stops invalidating once the view is detached.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final RectF frame = super.bounds;
        frame.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
        final RectF bounds = this.bounds;
        bounds.left = frame.width() * 0.1f;
        bounds.top = 0.0f;
        bounds.right = m_2.A(frame, 0.9f, bounds.left);
        bounds.bottom = bounds.top + frame.height();
        final TextPaint textPaint = this.textPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);
        // First line: colors[0], bold, 60% of the bounds height, with 0.2 em letter spacing.
        m_2.u(new StringBuilder("#"), this.colors[0], textPaint);
        textPaint.setTypeface(Typeface.create(this.typeface, 1));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(bounds.height() * 60.0f / 100.0f);
        textPaint.setLetterSpacing(0.2f);
        final Path path = this.path;
        path.reset();
        path.moveTo(m_2.w(bounds, 0.01f, bounds.left), GeometryUtils.scaleY(bounds, 35.0f, 100.0f, bounds.top));
        path.lineTo(m_2.w(bounds, 0.05f, bounds.right), GeometryUtils.scaleY(bounds, 35.0f, 100.0f, bounds.top));
        canvas.drawTextOnPath("Hello", path, 0.0f, bounds.height() * 8.0f / 100.0f, textPaint);
        // The paint is shared across all three lines, so the size, face and spacing set for
        // "Hello" must be reset here or the greeting would inherit them.
        textPaint.setColor(Color.parseColor("#CC" + this.colors[1]));
        textPaint.setTextSize(bounds.height() * 20.0f / 100.0f);
        textPaint.setTypeface(this.typeface);
        textPaint.setLetterSpacing(0.0f);
        // The path is rebuilt; the greeting and the time both ride on it, separated only by
        // vertical offsets of 31% and 62% of the height.
        path.reset();
        path.moveTo(m_2.A(bounds, 0.01f, bounds.left), GeometryUtils.scaleY(bounds, 35.0f, 100.0f, bounds.top));
        path.lineTo(m_2.w(bounds, 0.05f, bounds.right), GeometryUtils.scaleY(bounds, 35.0f, 100.0f, bounds.top));
        // Hour buckets: 5–11 morning, 12–16 afternoon, 17–19 evening, and anything else (20–23 and
        // 0–4) night; e.g. hour 17 draws "Have a good day, Good Evening".
        if (this.hourOfDay >= 5 && this.hourOfDay < 12) {
            canvas.drawTextOnPath(GeometryUtils.concatStrings(this.greeting, "Good Morning"), path, 0.0f, GeometryUtils.scaledHeight(bounds, 31.0f, 100.0f), textPaint);
        }
        else if (this.hourOfDay >= 12 && this.hourOfDay < 17) {
            canvas.drawTextOnPath(GeometryUtils.concatStrings(this.greeting, "Good Afternoon"), path, 0.0f, GeometryUtils.scaledHeight(bounds, 31.0f, 100.0f), textPaint);
        }
        else if (this.hourOfDay >= 17 && this.hourOfDay < 20) {
            canvas.drawTextOnPath(GeometryUtils.concatStrings(this.greeting, "Good Evening"), path, 0.0f, GeometryUtils.scaledHeight(bounds, 31.0f, 100.0f), textPaint);
        }
        else {
            canvas.drawTextOnPath(GeometryUtils.concatStrings(this.greeting, "Good Night"), path, 0.0f, GeometryUtils.scaledHeight(bounds, 31.0f, 100.0f), textPaint);
        }
        // The time uses colors[2] at 35% of the height.
        textPaint.setColor(Color.parseColor("#" + this.colors[2]));
        textPaint.setTextSize(bounds.height() * 35.0f / 100.0f);
        canvas.drawTextOnPath(this.timeText, path, 0.0f, GeometryUtils.scaledHeight(bounds, 62.0f, 100.0f), textPaint);
        this.drawOverlay(canvas);
    }

    @Override
    public final void onRefresh() {
        // The time is updated even when detached; only the redraw depends on animating.
        this.updateTime();
        if (this.animating) {
            this.invalidate();
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTypefaceChanged(final Typeface typeface) {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // In edit mode the event goes to BaseWidget's handling instead of the tap logic.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            // ACTION_UP opens alarms only when isWithinTapDistance accepts the down and up points
            // and the down point lies strictly inside bounds.
            case 1: {
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, motionEvent.getX(), this.touchDownY, motionEvent.getY(), false, false) && this.touchDownX > this.bounds.left && this.touchDownX < this.bounds.right && this.touchDownY > this.bounds.top && this.touchDownY < this.bounds.bottom) {
                    LauncherUtils.openAlarms(this.context);
                    break;
                }
                break;
            }
            // ACTION_DOWN stores the start point for the ACTION_UP check.
            case 0: {
                this.touchDownX = motionEvent.getX();
                this.touchDownY = motionEvent.getY();
                break;
            }
        }
        // Returning false leaves the event unconsumed by this listener, so the view's own
        // onTouchEvent still runs.
        return false;
    }

    public final void updateTime() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        String s;
        // The display pattern follows the system 24-hour setting: 17:05 shows as "17:05" or as
        // "05:05".
        if (DateFormat.is24HourFormat(this.context)) {
            s = "HH";
        }
        else {
            s = "hh";
        }
        // Time is read through formatCurrentDate rather than the calendar field set above.
        this.timeText = LauncherUtils.formatCurrentDate(s + ":mm");
        // The hour is always read with HH, so it stays 0–23 for the greeting even when the display
        // is 12-hour; "07" parses to 7.
        this.hourOfDay = Integer.parseInt(LauncherUtils.formatCurrentDate("HH"));
    }
}
