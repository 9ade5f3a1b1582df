/*
 * Draws a horizontal darkness slider of fifteen fixed steps and turns horizontal drags into a
 * selected step code. onDraw lays out bounds, margin, radius and segmentWidth from the current
 * view width, draws the track and one filled marker at the selected step, then the heading text.
 * onTouchEvent feeds each move event's x into setPointerSelected, which picks a step and passes it
 * to setValue. setValue is the only method here that vibrates, notifies the listener and redraws,
 * while setDarknessValue only stores a code for the next draw; selectedValue is the state shared
 * by drawing and hit testing.
 */
package app.wallpaper.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import h4.ActivityResultHandler;
import app.launcher.LauncherUtils;

public final class DarknessSelector extends View {
    public final RectF bounds;
    public final Paint strokePaint;
    public final Context context;
    /**
     * Spacing between neighbouring step markers, 7% of the track width; it is recomputed from
     * bounds both in onDraw and in setPointerSelected, so hit testing follows the last drawn
     * layout.
     */
    public float segmentWidth;
    /**
     * Marker radius, half of margin; the track rectangle is three radii tall, so the marker fits
     * inside it vertically.
     */
    public float radius;
    public final TextPaint labelPaint;
    public final TextPaint captionPaint;
    /**
     * Current step code; setValue calls equals on it and onDraw switches on it, so it must never
     * be null.
     */
    public String selectedValue = "00";
    public DarknessChangeListener darknessListener;
    /**
     * Horizontal inset in pixels, 5% of the view width, set in onDraw; it stays 0 until the first
     * draw.
     */
    public int margin;
    /**
     * Top of the track, 1.7 margins down, which leaves room above the track for the heading text.
     */
    public float rowTop;

    public DarknessSelector(Launcher context) {
        super(context);
        setWillNotDraw(false);
        this.context = context;

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(Color.WHITE);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(3.0f);

        this.bounds = new RectF();

        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the heading size is 14dp converted to pixels
        // for this display and truncated to int.
        int scaledSize = (int) TypedValue.applyDimension(1, 14.0f, getResources().getDisplayMetrics());
        this.labelPaint.setColor(-1);
        this.labelPaint.setTextSize(scaledSize);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);

        this.captionPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Same dp conversion, giving a 10dp caption size.
        int captionSize = (int) TypedValue.applyDimension(1, 10.0f, getResources().getDisplayMetrics());
        this.captionPaint.setColor(-1);
        this.captionPaint.setTextSize(captionSize);
        this.captionPaint.setTextAlign(Paint.Align.CENTER);

        // Starts at the first step; the owner sets the real value through setDarknessValue after
        // construction.
        selectedValue = "00";
    }

    // Map the touch position to the darkness step whose marker it falls on
    private void setPointerSelected(float x) {
        // bounds is only filled by onDraw, so before the first draw its width is 0 and every
        // marker position collapses onto bounds.left.
        segmentWidth = bounds.width() * 0.07f;

        // The first step's window opens margin pixels left of the track, so touches in the left
        // inset still select it; each later window is built from the same marker position onDraw
        // uses for that step, bounds.left + segmentWidth * n.
        if (x > bounds.left - margin && x < m_2.A(bounds, 0.035f, bounds.left)) {
            setValue("00");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 1f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 1f)) {
            setValue("0D");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 2f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 2f)) {
            setValue("1A");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 3f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 3f)) {
            setValue("26");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 4f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 4f)) {
            setValue("33");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 5f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 5f)) {
            setValue("40");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 6f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 6f)) {
            setValue("4D");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 7f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 7f)) {
            setValue("59");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 8f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 8f)) {
            setValue("66");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 9f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 9f)) {
            setValue("73");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 10f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 10f)) {
            setValue("80");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 11f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 11f)) {
            setValue("8C");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 12f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 12f)) {
            setValue("99");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 13f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 13f)) {
            setValue("A6");
        } else if (x > m_2.w(bounds, 0.035f, bounds.left + segmentWidth * 14f) && x < m_2.A(bounds, 0.035f, bounds.left + segmentWidth * 14f)) {
            setValue("B3");
        } else if (x > bounds.left + segmentWidth * 14f) {
            setValue("B3");
        } else {
            // Any x matched by none of the tests above selects the first step rather than keeping
            // the current one.
            setValue("00");
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout depends only on getWidth(): for a width of 1000, margin is 50, rowTop 85, radius
        // 25, and bounds runs from (50, 85) to (950, 160) with centerY 122.5.
        margin = (int) (getWidth() * 0.05f);
        rowTop = margin * 1.7f;
        radius = margin * 0.5f;
        bounds.set(margin, rowTop, (getWidth() - margin), rowTop + (radius * 3f));

        m_2.u(m_2.i(strokePaint, Paint.Style.STROKE, "#"), n_2.j, strokePaint);
        canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), strokePaint);

        // Color.parseColor throws IllegalArgumentException when "#" plus n_2.j is not a valid
        // colour string, which would abort this draw.
        strokePaint.setColor(Color.parseColor("#" + n_2.j));
        // 14 × 0.07 = 0.98, so the last marker sits at 98% of the track width; in the 1000px
        // example it lands at x 932, 18px short of bounds.right.
        segmentWidth = bounds.width() * 0.07f;
        m_2.u(m_2.i(strokePaint, Paint.Style.FILL, "#"), n_2.j, strokePaint);

        // A value that matches no case draws no marker, so setDarknessValue must receive one of
        // these fifteen strings.
        switch (selectedValue) {
            case "00": canvas.drawCircle(bounds.left + segmentWidth * 0f, bounds.centerY(), radius, strokePaint); break;
            case "0D": canvas.drawCircle(bounds.left + segmentWidth * 1f, bounds.centerY(), radius, strokePaint); break;
            case "1A": canvas.drawCircle(bounds.left + segmentWidth * 2f, bounds.centerY(), radius, strokePaint); break;
            case "26": canvas.drawCircle(bounds.left + segmentWidth * 3f, bounds.centerY(), radius, strokePaint); break;
            case "33": canvas.drawCircle(bounds.left + segmentWidth * 4f, bounds.centerY(), radius, strokePaint); break;
            case "40": canvas.drawCircle(bounds.left + segmentWidth * 5f, bounds.centerY(), radius, strokePaint); break;
            case "4D": canvas.drawCircle(bounds.left + segmentWidth * 6f, bounds.centerY(), radius, strokePaint); break;
            case "59": canvas.drawCircle(bounds.left + segmentWidth * 7f, bounds.centerY(), radius, strokePaint); break;
            case "66": canvas.drawCircle(bounds.left + segmentWidth * 8f, bounds.centerY(), radius, strokePaint); break;
            case "73": canvas.drawCircle(bounds.left + segmentWidth * 9f, bounds.centerY(), radius, strokePaint); break;
            case "80": canvas.drawCircle(bounds.left + segmentWidth * 10f, bounds.centerY(), radius, strokePaint); break;
            case "8C": canvas.drawCircle(bounds.left + segmentWidth * 11f, bounds.centerY(), radius, strokePaint); break;
            case "99": canvas.drawCircle(bounds.left + segmentWidth * 12f, bounds.centerY(), radius, strokePaint); break;
            case "A6": canvas.drawCircle(bounds.left + segmentWidth * 13f, bounds.centerY(), radius, strokePaint); break;
            case "B3": canvas.drawCircle(bounds.left + segmentWidth * 14f, bounds.centerY(), radius, strokePaint); break;
        }

        // Alignment is reset on every draw before the heading is placed at x 0, 3.2 radii above
        // the track centre; with radius 25 and centerY 122.5 the baseline is y 42.5.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        m_2.u(new StringBuilder("#"), n_2.j, labelPaint);
        canvas.drawText(context.getResources().getString(R.string.wallpaper_darkness), 0, bounds.centerY() - (radius * 3.2f), labelPaint);

        m_2.u(new StringBuilder("#"), n_2.j, captionPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE changes the step, so a tap without movement selects nothing; returning
        // true for every action, including ACTION_DOWN, keeps the later move events coming to this
        // view.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setPointerSelected(event.getX());
        }
        return true;
    }

    public void setDarknessValue(String value) {
        // Stores the code without vibration, listener call or invalidate, so it suits seeding the
        // value before the first draw; a call made later only shows on the next redraw.
        selectedValue = value;
    }

    public void setOnDarknessChange(DarknessChangeListener listener) {
        // setValue casts this listener to ActivityResultHandler on every change, so it must be of
        // that type and set before the user can drag.
        this.darknessListener = listener;
    }

    public void setValue(String value) {
        // Comparing first means a drag held within one step vibrates and notifies only once, on
        // entering that step.
        if (!selectedValue.equals(value)) {
            LauncherUtils.vibrateView(this);
            selectedValue = value;
            ((ActivityResultHandler) darknessListener).onDarknessChanged(value);
            // invalidate schedules onDraw, which moves the marker to the new step.
            invalidate();
        }
    }
}
