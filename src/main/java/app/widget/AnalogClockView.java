/*
 * Draws an analog-style clock with the date beside it, recomputing its layout from the view size
 * on each onDraw call. Hand angles come from getSecondsInDegree, and the date strings from
 * updateDateText, which is called on theme changes and update callbacks. When attached outside
 * preview mode, the view sets a running flag and starts a WidgetRefresh ticker; update callbacks
 * only invalidate while that flag is set. Taps outside launcher edit mode are matched against the
 * clock and date rectangles from the last draw.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import app.font.callback.ThemeListener;
import app.font.callback.TypefaceUpdateListener;
import app.effects.SpecialEffectsUtils;
import geometry.GeometryUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockView extends BaseWidget implements TypefaceUpdateListener, ThemeListener {
    public int second;
    public int minute;
    public Handler handler;
    public Date now;
    public widget.WidgetRefresh ticker;
    public SimpleDateFormat secondFormat;
    public SimpleDateFormat minuteFormat;
    public SimpleDateFormat hourFormat;
    public Calendar calendar;
    public float dialCenterX;
    public float handEndX;
    public float handEndY;
    public float touchDownX;
    public float touchDownY;
    /**
     * Set in onDraw to the array returned by getSecondsInDegree, so it is the same object as
     * degrees, not a copy.
     */
    public float[] handDegrees;
    public double angleRadians;
    /**
     * Hex colour strings without a leading '#'; every use prefixes '#' before parsing. Index 0
     * fills the shape and the outer hand strokes, index 1 draws the text, dial ring and inner hand
     * strokes.
     */
    public final String[] colors;
    public String weekdayText = "";
    public String dayText = "";
    public String monthText = "";
    /**
     * Gates invalidate in onUpdate and onThemeChanged; it is set only in onAttachedToWindow
     * outside preview and cleared on detach, so a preview never repaints from these callbacks.
     */
    public boolean running = false;
    public final float[] degrees = new float[3];
    public boolean detached = false;
    public final TextPaint textPaint;
    public final Paint handPaint;
    public final Path handPath;
    public final Context context;
    public final RectF dialRect;
    public final RectF faceRect;
    public final RectF dateRect;
    public final Typeface typeface;
    public final boolean isPreview;

    /**
     * A preview shows fixed placeholder text and preset angles and gets no touch listener; a live
     * view registers itself for touch handling here.
     */
    public AnalogClockView(Context context, WidgetConfig widgetConfig, boolean persistBackground, boolean isPreview) {
        super(context, widgetConfig);
        this.context = context;
        this.isPreview = isPreview;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        handPath = new Path();
        dialRect = new RectF();
        faceRect = new RectF();
        dateRect = new RectF();
        colors = new String[]{"FFFFFF", "000000"};
        // Loaded from assets once per instance; onTypefaceChanged ignores its argument, so this
        // font is used for all text.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp22.ttf");
        if (isPreview) {
            weekdayText = "SUN";
            monthText = "MAR";
            dayText = "28";
            degrees[0] = 120.0f;
            degrees[1] = 60.0f;
        } else {
            setOnTouchListener(this);
        }
    }

    @Override
    public final void onThemeChanged() {
        updateDateText();
        if (running) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onUpdate() {
        updateDateText();
        if (running)
            invalidate();
    }

    // Hand angles in degrees: [0] seconds, [1] minutes, [2] hours.
    public float[] getSecondsInDegree() {
        // Created lazily and reused, so repeated draws allocate no new Calendar.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        now = calendar.getTime();
        // If any of the three formats is null, the angles are not recomputed and the previous
        // contents of degrees are returned, which for a preview are the constructor presets.
        if (secondFormat != null && minuteFormat != null && hourFormat != null) {
            second = Integer.parseInt(secondFormat.format(now));
            minute = Integer.parseInt(minuteFormat.format(now));
            int hours = Integer.parseInt(hourFormat.format(now));
            // Each unit advances its hand by a fraction of the next: at 10:20:30 this gives
            // seconds 30*6=180, minutes 30*0.1+20*6=123, hours 20*0.5+10*30=310.
            degrees[0] = second * 6;
            degrees[1] = second * 0.1f + minute * 6;
            degrees[2] = minute * 0.5f + hours * 30;
        }
        return degrees;
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.CALENDER;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isPreview) {
            running = true;
            detached = false;
            handler = new Handler();
            // The ticker is created after the handler and run once immediately, so the first
            // refresh does not wait for a scheduled tick.
            ticker = new widget.WidgetRefresh(this, 18);
            ticker.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only flags are cleared here; the handler and ticker objects are kept, and a later attach
        // replaces them.
        detached = true;
        running = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = this.bounds;
        // Layout is rebuilt from the current size on every draw, so resizing needs no separate
        // measure step; onTouch also reads faceRect and dateRect as set here.
        bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        faceRect.left = 0.0f;
        faceRect.top = 0.0f;
        faceRect.right = bounds.width() + 0.0f;
        faceRect.bottom = faceRect.top + bounds.height();
        // The date area starts at 10% of the width and spans the full height.
        dateRect.left = bounds.width() * 0.1f;
        dateRect.top = 0.0f;
        dateRect.right = m_2.A(bounds, 0.3f, dateRect.left);
        dateRect.bottom = dateRect.top + bounds.height();
        dialRect.set(GeometryUtils.topBaseline(faceRect, 0.96f, faceRect.right), GeometryUtils.topBaseline(faceRect, 0.47f, faceRect.centerY()), GeometryUtils.topBaseline(faceRect, 0.02f, faceRect.right), GeometryUtils.fractionFromTop(faceRect, 0.47f, faceRect.centerY()));
        handPath.reset();
        // The outline runs from the left edge 3% below the top, across to the dial's side, around
        // a half-circle arc starting at 270 degrees, and back to the left edge 3% above the
        // bottom.
        handPath.moveTo(faceRect.left, faceRect.top + faceRect.height() * 0.03f);
        handPath.lineTo(GeometryUtils.topBaseline(faceRect, 0.96f, faceRect.right), faceRect.top + faceRect.height() * 0.03f);
        handPath.arcTo(dialRect, 270.0f, 180.0f);
        handPath.lineTo(faceRect.left, faceRect.bottom - faceRect.height() * 0.03f);
        m_2.u(new StringBuilder("#"), colors[1], handPaint);
        handPaint.setStyle(Paint.Style.STROKE);
        handPaint.setStrokeWidth(faceRect.height() * 0.04f);
        m_2.u(SpecialEffectsUtils.drawPathToBuilder(canvas, handPath, handPaint, "#"), colors[0], handPaint);
        // The same path is filled after being stroked, so the fill colour covers the inner half of
        // the stroke.
        handPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(handPath, handPaint);
        textPaint.setColor(Color.parseColor("#" + colors[1]));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dateRect.height() * 0.3f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        // Letter spacing must be reset because the weekday and month text below set it to 0.5, and
        // textPaint keeps that between draws.
        textPaint.setLetterSpacing(0.0f);
        handPath.reset();
        // All three date strings are drawn along one horizontal line through the date area's
        // centre; the vertical offset places the weekday above (-0.23 of the height), the day just
        // below (+0.1) and the month lower (+0.3).
        handPath.moveTo(dateRect.left, dateRect.centerY());
        handPath.lineTo(dateRect.right, dateRect.centerY());
        canvas.drawTextOnPath(dayText, handPath, 0.0f, dateRect.height() * 0.1f, textPaint);
        textPaint.setLetterSpacing(0.5f);
        textPaint.setTextSize(dateRect.height() * 0.11f);
        canvas.drawTextOnPath(weekdayText.toUpperCase(Locale.ROOT), handPath, 0.0f, -(dateRect.height() * 0.23f), textPaint);
        canvas.drawTextOnPath(monthText.toUpperCase(Locale.ROOT), handPath, 0.0f, dateRect.height() * 0.3f, textPaint);
        m_2.u(new StringBuilder("#"), colors[1], handPaint);
        dialCenterX = GeometryUtils.topBaseline(faceRect, 0.54f, faceRect.right);
        faceRect.centerY();
        dialRect.set(GeometryUtils.topBaseline(faceRect, 0.47f, GeometryUtils.topBaseline(faceRect, 0.54f, faceRect.right)), GeometryUtils.topBaseline(faceRect, 0.43f, faceRect.centerY()), GeometryUtils.fractionFromTop(faceRect, 0.47f, GeometryUtils.topBaseline(faceRect, 0.54f, faceRect.right)), GeometryUtils.fractionFromTop(faceRect, 0.43f, faceRect.centerY()));
        canvas.drawArc(dialRect, 0.0f, 360.0f, false, handPaint);
        // Only the hour and minute hands are drawn; the seconds angle is computed but not drawn as
        // a hand.
        handDegrees = getSecondsInDegree();
        handPaint.setColor(Color.parseColor(SpecialEffectsUtils.setStrokeCapToBuilder(handPaint, Paint.Cap.ROUND, "#").append(colors[0])
                .toString()));
        handPaint.setStrokeWidth(faceRect.height() * 0.12f);
        // Hour hand: outlined stroke, then inner stroke
        angleRadians = (180.0f - handDegrees[2]) * Math.PI / 180.0;
        handEndX = (float) m_2.b(angleRadians, dialRect.height() * 0.25f, dialCenterX);
        handEndY = (float) SpecialEffectsUtils.cosScaleOffset(angleRadians, dialRect.height() * 0.25f, bounds.centerY());
        canvas.drawLine(dialCenterX, bounds.centerY(), handEndX, handEndY, handPaint);
        handPaint.setColor(Color.parseColor("#" + colors[1]));
        // The second, thinner stroke (0.10 versus 0.12 of the height) over the same line leaves an
        // outline of the first colour around each hand.
        handPaint.setStrokeWidth(faceRect.height() * 0.1f);
        canvas.drawLine(dialCenterX, bounds.centerY(), handEndX, handEndY, handPaint);
        handPaint.setColor(Color.parseColor("#" + colors[0]));
        handPaint.setStrokeWidth(faceRect.height() * 0.12f);
        // Minute hand: outlined stroke, then inner stroke
        angleRadians = (180.0f - handDegrees[1]) * Math.PI / 180.0;
        handEndX = (float) m_2.b(angleRadians, dialRect.height() * 0.35f, dialCenterX);
        handEndY = (float) SpecialEffectsUtils.cosScaleOffset(angleRadians, dialRect.height() * 0.35f, bounds.centerY());
        canvas.drawLine(dialCenterX, bounds.centerY(), handEndX, handEndY, handPaint);
        handPaint.setColor(Color.parseColor("#" + colors[1]));
        handPaint.setStrokeWidth(faceRect.height() * 0.1f);
        canvas.drawLine(dialCenterX, bounds.centerY(), handEndX, handEndY, handPaint);
        // Resetting clears the stroke style and other settings left from the hands, so
        // antialiasing has to be set again before the centre circle is drawn.
        handPaint.reset();
        handPaint.setAntiAlias(true);
        handPaint.setColor(Color.parseColor("#" + colors[0]));
        handPaint.setStrokeWidth(faceRect.height() * 0.1f);
        canvas.drawCircle(dialCenterX, bounds.centerY(), faceRect.height() * 0.05f, handPaint);
        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // In launcher edit mode touches go to the base widget handling instead of opening apps.
        Launcher.sharedLock.getClass();
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, event);
        }
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; only the press position is stored for the check on release.
            case 0:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            // Action 1 is ACTION_UP; the area test uses the press position, and the release
            // position is only used to confirm the touch stayed within tap distance.
            case 1:
                float tapX = event.getX();
                float tapY = event.getY();
                // A tap on the clock half opens alarms, a tap on the date area opens the calendar
                if (LauncherUtils.isWithinTapDistance(touchDownX, tapX, touchDownY, tapY, false, false)) {
                    // The clock half is tested first, so a press in an area both rectangles cover
                    // opens alarms rather than the calendar.
                    if (touchDownX > faceRect.centerX() && touchDownX < faceRect.right && touchDownY > faceRect.top && touchDownY < faceRect.bottom) {
                        LauncherUtils.openAlarms(context);
                        break;
                    } else if (touchDownX > dateRect.left && touchDownX < dateRect.right && touchDownY > dateRect.top && touchDownY < dateRect.bottom) {
                        LauncherUtils.openCalendar();
                        break;
                    }
                }
        }
        // The event is never consumed here, even after opening alarms or the calendar.
        return false;
    }

    /**
     * The strings are upper-cased only when drawn, so their case here does not affect the display.
     */
    public final void updateDateText() {
        weekdayText = LauncherUtils.formatCurrentDate("EEE");
        dayText = LauncherUtils.formatCurrentDate("dd");
        monthText = LauncherUtils.formatCurrentDate("MMM");
    }
}
