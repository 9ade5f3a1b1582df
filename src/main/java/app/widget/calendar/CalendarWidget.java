/*
 * Draws a calendar card as three left-aligned text lines: a fixed uppercase slogan, "ON" plus the
 * weekday, and month.day, with three stroked dashes along the month line's center. onUpdate fills
 * the texts from the current date and redraws only while attached, and a non-preview instance
 * schedules a ViewUpdateTask 350 ms after attaching. onDraw recomputes the three rects on every
 * pass, and onTouch hit-tests taps against those same rects to open the calendar. Preview
 * instances show sample texts and never register the touch listener.
 */
package app.widget.calendar;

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

import app.clockwidget.ViewUpdateTask;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import geometry.GeometryUtils;

import widget.BaseWidget;
import widget.WidgetType;

public final class CalendarWidget extends BaseWidget implements TypefaceUpdateListener {

    /**
     * The is preview
     */
    public final boolean isPreview;

    /**
     * The stroke paint
     */
    public final Paint strokePaint;

    /**
     * The text paint
     */
    public final TextPaint textPaint;

    /**
     * The text path
     */
    public final Path textPath;

    /**
     * The day rect
     */
    public final RectF dayRect;

    /**
     * The weekday rect
     */
    public final RectF weekdayRect;

    /**
     * The month rect
     */
    public final RectF monthRect;

    /**
     * The attached flag
     */
    public boolean attached = false;

    /**
     * The day text
     */
    public String dayText = "15";

    /**
     * The weekday text
     */
    public String weekdayText = "";

    /**
     * The month text
     */
    public String monthText = "";

    /**
     * The down x
     */
    public float downX;

    /**
     * The down y
     */
    public float downY;

    /**
     * The typeface
     */
    public final Typeface typeface;

    /**
     * Constructs a CalendarWidget
     *
     * @param widgetConfig The widget config
     * @param isPreview    The preview
     */
    public CalendarWidget(Context context, WidgetConfig widgetConfig, boolean shouldReadFromPrefs, boolean isPreview) {
        super(context, widgetConfig);

        this.isPreview = isPreview;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        dayRect = new RectF();
        weekdayRect = new RectF();
        monthRect = new RectF();
        // The asset font is loaded once per widget; onDraw derives its bold variant from it on
        // each pass.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/tp4.ttf");

        // Previews start with sample text (drawn as "ON TUESDAY" and "SEP.05") and get no touch
        // listener; since only a non-preview attach sets attached, onUpdate never invalidates a
        // preview.
        if (isPreview) {
            dayText = "05";
            weekdayText = "Tuesday";
            monthText = "Sep";
        } else {
            setOnTouchListener(this);
        }
    }

    /**
     * Applies the widget type
     */
    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.CALENDER;
    }

    /**
     * Called when the view is attached to the window
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!isPreview) {
            attached = true;
            // Each attach posts a fresh task after 350 ms; new Handler() uses the looper of the
            // thread running this callback.
            new Handler().postDelayed(new ViewUpdateTask(this, 4), 350);
        }
    }

    /**
     * Called when the view is reset
     */
    @Override
    public final void onReset() {
        // Do nothing
    }

    /**
     * Updates the date texts and redraws while attached
     */
    @Override
    public final void onUpdate() {
        dayText = LauncherUtils.formatCurrentDate("dd");
        weekdayText = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.formatCurrentDate("MMM");

        // Texts are still refreshed while detached; only the redraw waits, and the next draw after
        // reattaching uses the new values.
        if (attached) {
            invalidate();
        }
    }

    /**
     * Called when the view is detached from the window
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clearing the flag stops onUpdate from invalidating a view that is no longer in the
        // window.
        attached = false;
    }

    /**
     * Called when the typeface changes
     *
     * @param typeface The typeface
     */
    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        // Do nothing
    }

    /**
     * Called when the view is drawn
     *
     * @param canvas The canvas
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The inherited bounds rect is reused and reset to the current view size on every draw, so
        // the layout follows resizes.
        RectF rect = bounds;
        rect.set(0.0F, 0.0F, getWidth(), getHeight());

        // Each rect starts at 10% of the width, with tops at 10%, 30% and 60% of the height; for
        // example, a 400x300 view gives left 40 and tops 30, 90 and 180.
        dayRect.left = rect.width() * 0.1F;
        dayRect.top = rect.height() * 0.1F;
        dayRect.right = m_2.A(rect, 0.9F, dayRect.left);
        dayRect.bottom = GeometryUtils.fractionFromTop(rect, 0.18F, dayRect.top);

        weekdayRect.left = rect.width() * 0.1F;
        weekdayRect.top = rect.height() * 0.3F;
        weekdayRect.right = m_2.A(rect, 0.9F, weekdayRect.left);
        weekdayRect.bottom = GeometryUtils.fractionFromTop(rect, 0.18F, weekdayRect.top);

        monthRect.left = rect.width() * 0.1F;
        monthRect.top = rect.height() * 0.6F;
        monthRect.right = m_2.A(rect, 0.8F, monthRect.left);
        monthRect.bottom = GeometryUtils.fractionFromTop(rect, 0.15F, monthRect.top);

        TextPaint paint = textPaint;

        // The text paint is shared by all three lines, so every property a line needs is set
        // before its draw; the 0.08 spacing left over from the month line is set back to 0.1 here
        // on the next pass.
        paint.setColor(Color.parseColor("#565a5d"));
        // Text size is 74.25% of the rect height; for example, a 40 px tall day rect gives 29.7
        // px.
        paint.setTextSize(dayRect.height() * 0.7425F);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        paint.setLetterSpacing(0.1F);

        Path path = textPath;

        path.reset();
        // Text follows a horizontal path through the rect's vertical center and starts at its left
        // edge because of LEFT alignment and zero horizontal offset.
        path.moveTo(dayRect.left, dayRect.centerY());
        path.lineTo(dayRect.right, dayRect.centerY());

        canvas.drawTextOnPath("Make it simple".toUpperCase(), path, 0.0F, GeometryUtils.scaledHeight(dayRect, 0.7425F, 3.0F), paint);

        paint.setTextSize(weekdayRect.height() * 0.7425F);
        path.reset();
        path.moveTo(weekdayRect.left, weekdayRect.centerY());
        path.lineTo(weekdayRect.right, weekdayRect.centerY());

        // Both parts are uppercased, giving for example "ON TUESDAY".
        canvas.drawTextOnPath("on ".toUpperCase() + weekdayText.toUpperCase(), path, 0.0F, GeometryUtils.scaledHeight(dayRect, 0.7425F, 3.0F), paint);

        paint.setLetterSpacing(0.08F);

        // The month line uses a smaller 60% size ratio and tighter spacing; the preview renders
        // "SEP.05".
        paint.setTextSize(monthRect.height() * 0.6F);
        path.reset();
        path.moveTo(monthRect.left, monthRect.centerY());
        path.lineTo(monthRect.right, monthRect.centerY());

        // Draw text on path
        canvas.drawTextOnPath(monthText.toUpperCase()
                + "."
                + dayText,
                path, 0.0F,
                GeometryUtils.scaledHeight(monthRect, 0.6F, 3.0F), paint);


        Paint stroke = strokePaint;

        stroke.setStyle(Paint.Style.STROKE);
        stroke.setColor(Color.parseColor("#36b0ac"));
        stroke.setStrokeCap(Paint.Cap.ROUND);
        // Dash thickness is 12.5% of the month rect height, so a 45 px rect gives 5.625 px strokes
        // with round ends.
        stroke.setStrokeWidth(monthRect.height() * 0.125F);

        // The path is reset before each segment so every drawPath call paints only that dash and
        // not the earlier ones again.
        path.reset();
        path.moveTo(m_2.A(monthRect, 0.35F, monthRect.left), monthRect.centerY());
        path.lineTo(m_2.A(monthRect, 0.425F, monthRect.left), monthRect.centerY());

        canvas.drawPath(path, stroke);

        path.reset();
        path.moveTo(m_2.A(monthRect, 0.475F, monthRect.left), monthRect.centerY());
        path.lineTo(m_2.A(monthRect, 0.55F, monthRect.left), monthRect.centerY());

        canvas.drawPath(path, stroke);

        path.reset();
        path.moveTo(m_2.A(monthRect, 0.6F, monthRect.left), monthRect.centerY());
        path.lineTo(m_2.A(monthRect, 0.875F, monthRect.left), monthRect.centerY());

        canvas.drawPath(path, stroke);

        // The overlay is drawn last so it sits above all the widget content.
        drawOverlay(canvas);
    }

    /**
     * Called when the touch event is triggered
     *
     * @param view The view
     * @param motionEvent The motion event
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // In edit mode, touches go to the base handler and the tap logic below is skipped.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept in fields because ACTION_UP arrives in a later call.
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_UP:
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();

                // Hit tests use the down point and strict bounds, so edges don't count; the rects
                // come from the last onDraw, so before the first draw they are all zero and no tap
                // matches.
                if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, false, false)) {
                    // The weekday area is checked before the month area, though both open the
                    // calendar.
                    if ((downX > weekdayRect.left && downX < weekdayRect.right)
                            && (downY > weekdayRect.top && downY < weekdayRect.bottom)) {
                        LauncherUtils.openCalendar();
                        return false;
                    } else if ((downX > monthRect.left && downX < monthRect.right)
                            && (downY > monthRect.top && downY < monthRect.bottom)) {
                        LauncherUtils.openCalendar();
                        return false;
                    }
                }

                break;
        }

        return false;
    }
}
