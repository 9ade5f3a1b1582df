/*
 * Draws an analog clock face onto the widget canvas and opens the alarms screen when the face is
 * tapped. Each onDraw rebuilds faceRect from the view size and asks getSecondsInDegree for the
 * current hand angles. It then paints the ring, twelve markers, two inner discs, the hour and
 * minute hands and an arc that follows the hour hand. The angles live in the shared hands array,
 * which handDegrees points to after a draw. The hands only follow real time once initFormats has
 * run, which here happens through onThemeChanged; outside preview mode, attaching starts a
 * WidgetRefresh task and the touch listener is registered.
 */
package widget.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import widget.WidgetRefresh;

import app.font.callback.ThemeListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;

public final class AnalogClockView extends BaseWidget implements ThemeListener {

    public float tipX;
    public float touchX, touchY;


    public float centerX;
    public float centerY;
    public Handler handler;
    public Calendar calendar;
    /**
     * Second, minute and hour angles in degrees, in that order; getSecondsInDegree writes into and
     * returns this same array, so it is never reallocated.
     */
    public final float[] hands = new float[3];

    public float[] handDegrees;
    public final RectF faceRect;
    public final Paint paint;
    public final Path path;
    public final CornerPathEffect cornerPathEffect;
    public final String[] handColors;

    public int second;
    public int minute;

    public Date date;
    public final boolean previewMode;
    public boolean detached = false;
    /**
     * Set while the view is attached outside preview mode; onThemeChanged redraws only when it is
     * true.
     */
    public boolean running = false;
    public SimpleDateFormat secondFormat;
    public SimpleDateFormat minuteFormat;
    public SimpleDateFormat hourFormat;
    public WidgetRefresh tickTask;
    public double angle;

    public AnalogClockView(Context context, WidgetConfig widgetConfig, boolean featuresChanged, boolean previewMode) {
        super(context, widgetConfig);

        this.context = context;
        this.previewMode = previewMode;

        paint = new Paint(1);
        path = new Path();
        faceRect = new RectF();

        // The corner radius comes from bounds as it stands during construction; onDraw later
        // resizes bounds, but this effect keeps the radius it was built with.
        cornerPathEffect = new CornerPathEffect(bounds.height() * 0.1F);
        // Only the first entry is read, always with a leading "#", so it must be a hex color that
        // Color.parseColor accepts or drawing throws.
        handColors = new String[]{"ffe1f1"};
        // Preview instances show fixed angles and never register for touch; while the formats are
        // unset, getSecondsInDegree keeps returning these values.
        if (previewMode) {
            hands[0] = 120.0F;
            hands[1] = 60.0F;
            hands[2] = 305.0F;
        }
        else{
            setOnTouchListener(this);
        }
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onThemeChanged() {
        // Rebuilding the formats picks up the current default locale; until this has run at least
        // once, the hands do not follow the clock.
        initFormats();
        if (running)
            invalidate();
    }

    // Angles in degrees of the second, minute and hour hands.
    public float[] getSecondsInDegree() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        calendar.setTimeInMillis(System.currentTimeMillis());
        date = calendar.getTime();
        Date time = date;
        float[] hands = this.hands;

        // Without all three formats, the previous angles come back unchanged: zeros, or the
        // preview presets, until the first successful read.
        if (this.secondFormat == null || this.minuteFormat == null || this.hourFormat == null) {
            return hands;
        }

        second = Integer.parseInt(this.secondFormat.format(time));
        minute = Integer.parseInt(this.minuteFormat.format(date));
        int hour = Integer.parseInt(this.hourFormat.format(date));

        // Worked example at 10:15:30: second 30 gives 180; the minute gives 15*6 + 30*0.1 = 93;
        // the hour gives 10*30 + 15*0.5 = 307.5. The "hh" pattern yields 01 to 12, so at twelve
        // o'clock the hour angle starts at 360, which points the same way as 0.
        hands[0] = this.second * 6;
        hands[1] = this.minute * 6 + (this.second * 0.1F);
        hands[2] = hour * 30 + (this.minute * 0.5F);

        return hands;
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.ANALOG_CLOCK;
    }


    @Override
    public final void onAttachedToWindow() {

        detached = false;
        super.onAttachedToWindow();
        // Preview widgets get no handler and no refresh task, so they stay static.
        if (!previewMode) {
            running = true;
            handler = new Handler();
            // The task runs once immediately on attach; anything after that is left to
            // WidgetRefresh.
            tickTask = new WidgetRefresh(this, 22);
            tickTask.run();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        running = false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF bounds = this.bounds;
        // bounds is reset to the current view size on every draw, so faceRect and every radius and
        // length below scale with the widget.
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());

        RectF faceRect = this.faceRect;
        faceRect.left = bounds.width() * 0.1F;
        faceRect.top = bounds.height() * 0.1F;
        faceRect.right = m_2.A(bounds, 0.8F, faceRect.left);
        faceRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.8F, faceRect.top);

        // The angles are refreshed from the clock on each draw; handDegrees then refers to the
        // hands array itself.
        handDegrees = getSecondsInDegree();
        centerX = faceRect.centerX();
        centerY = faceRect.centerY();

        Paint paint = this.paint;
        paint.setStrokeWidth(faceRect.height() * 0.015F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#33ffffff"));
        paint.setPathEffect(cornerPathEffect);

        Path path = this.path;
        path.reset();
        canvas.drawCircle(faceRect.centerX(), faceRect.centerY(), GeometryUtils.topBaseline(faceRect, 0.05F, (faceRect.width() / 2.0F)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#50f39cac"));
        // Hour markers, one every 30 degrees
        unit = faceRect.height() * 0.05F;
        int startAngle = 0;
        // Markers sit at 45% of the face height from the center. Plain sin and cos work here
        // because the twelve points are symmetric, so their starting direction does not matter.
        for (int currentAngle = startAngle; currentAngle < 360; currentAngle = currentAngle + 30) {
            angle = currentAngle * (Math.PI) / 180.0;


            tipX = (float) (centerX + ((faceRect.height() * 0.45F) * Math.sin(angle)));

            float tipY = (float) (centerY + ((faceRect.height() * 0.45F) * Math.cos(angle)));
            canvas.drawCircle(tipX, tipY, (unit / 3.0F), paint);
        }

        paint.setColor(Color.parseColor("#33cb6281"));
        canvas.drawCircle(faceRect.centerX(), faceRect.centerY(), GeometryUtils.topBaseline(faceRect, 0.21F, (faceRect.width() / 2.0F)), paint);
        paint.setColor(Color.parseColor("#98cb6281"));
        canvas.drawCircle(faceRect.centerX(), faceRect.centerY(), GeometryUtils.topBaseline(faceRect, 0.25F, (faceRect.width() / 2.0F)), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(faceRect.height() * 0.005F);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#" + handColors[0]));
        // (180 - degrees) turns the hand clockwise starting from 12 o'clock
        angle = (180.0F - handDegrees[2]) * (Math.PI) / 180.0;
        // Example: 90 degrees gives sin 1 and cos 0, so the tip lands right of center at 3
        // o'clock; 0 degrees gives cos -1, so the tip lands above center. The hour hand is 30% of
        // the face height long and the minute hand 45%.
        tipX = (float) (centerX + ((faceRect.height() * 0.3F) * Math.sin(angle)));
        float hourTipY = (float) (centerY + ((faceRect.height() * 0.3F) * Math.cos(angle)));
        canvas.drawLine(centerX, centerY, tipX, hourTipY, paint);

        paint.setColor(Color.parseColor("#" + handColors[0]));
        angle = (180.0F - handDegrees[1]) * (Math.PI) / 180.0;
        tipX = (float) (centerX + ((faceRect.height() * 0.45F) * Math.sin(angle)));
        float minuteTipY = (float) (centerY + ((faceRect.height() * 0.45F) * Math.cos(angle)));
        canvas.drawLine(centerX, centerY, tipX, minuteTipY, paint);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + handColors[0]));
        canvas.drawCircle(centerX, centerY, faceRect.height() * 0.01F, paint);

        paint.setStrokeWidth(faceRect.height() * 0.015F);
        paint.setColor(Color.parseColor("#" + handColors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Android measures arc angles clockwise from 3 o'clock, so a start of 270 begins at 12
        // o'clock and the sweep equals the hour angle; at 307.5 the arc covers most of the circle.
        canvas.drawArc(GeometryUtils.topBaseline(faceRect, 0.3F, centerX), GeometryUtils.topBaseline(faceRect, 0.3F, centerY), GeometryUtils.fractionFromTop(faceRect, 0.3F, centerX), GeometryUtils.fractionFromTop(faceRect, 0.3F, centerY), 270.0F, handDegrees[2], false, paint);

        drawOverlay(canvas);
    }

    public final void initFormats() {
        secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
        minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // In edit mode the base widget handles the touch and its result is returned.
        if (Launcher.instance.getBaseView().getInEditMode())
            return super.onTouch(view, event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float X = event.getX();
                float Y = event.getY();

                // A tap counts only when the up point is within tap distance of the down point and
                // the down point lies strictly inside faceRect as computed by the last draw.
                if (LauncherUtils.isWithinTapDistance(touchX, X, touchY, Y, false, false)) {
                    if (touchX > faceRect.left && touchX < faceRect.right) {
                        if (touchY > faceRect.top && touchY < faceRect.bottom) {
                            LauncherUtils.openAlarms(context);
                            break;
                        }
                    }

                }
                break;
            default:
                return false;
        }
        // Every path outside edit mode returns false, so the event is not consumed here.
        return false;
    }

}
