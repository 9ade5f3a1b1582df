/*
 * Shows a live digital clock, with large two-digit seconds above a smaller hours-and-minutes line,
 * and opens the alarms screen on a tap. updateTime fills the two strings, and onRefresh calls it
 * and repaints only while ticking is true. onDraw lays both strings on one shared horizontal path.
 * Ticking starts in onAttachedToWindow through a WidgetRefresh built with this widget and stops in
 * onDetachedFromWindow. Preview instances never tick or take touches, so they keep the fixed
 * sample text.
 */
package widget2;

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

import java.util.Calendar;

import app.font.callback.TypefaceRefreshListener;
import app.launcher.WidgetConfig;
import app.launcher.LauncherUtils;
import widget.BaseWidget;
import widget.WidgetType;

public final class DigitalClockWidget extends BaseWidget implements TypefaceRefreshListener {
    /**
     * When true, the constructor sets the sample time and skips the touch listener, and attaching
     * does not start the tick.
     */
    public final boolean preview;

    public final Typeface clockTypeface;
    public final TextPaint textPaint;
    public final Path textPath;
    public final RectF bounds;
    public final String[] colors;

    public Handler handler;
    public widget.WidgetRefresh tickRunnable;

    public String timeText = "";
    public String secondsText = "";

    public final Context context;

    /**
     * Press position from ACTION_DOWN, checked on ACTION_UP against the release position and the
     * bounds.
     */
    public float touchX;
    public float touchY;

    /**
     * Gates repainting in onRefresh: true only between a non-preview attach and the next detach.
     */
    public boolean ticking = false;
    public boolean detached = false;

    public DigitalClockWidget(Context context, WidgetConfig widgetConfig, boolean isEditor, boolean isPreview) {
        super(context, widgetConfig);
        this.context = context;
        this.preview = isPreview;

        clockTypeface = Typeface.create(
                Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf"),
                Typeface.BOLD
        );

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        bounds = new RectF();
        colors = new String[]{"#FFFFFF", "#d6d6d6"};

        if (isPreview) {
            // Fixed sample time shown in preview mode
            timeText = "5:36";
            secondsText = "04";
        } else {
            setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();

        if (!preview) {
            ticking = true;
            handler = new Handler();

            tickRunnable = new widget.WidgetRefresh(this, 19);
            tickRunnable.run();
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing ticking means later onRefresh calls still update the strings but no longer
        // invalidate the detached view.
        detached = true;
        ticking = false;
    }

    @Override
    public final void onRefresh() {
        // The strings are refreshed even when not ticking; only the repaint is skipped.
        updateTime();
        if (ticking) {
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // super.bounds is the base class rectangle, reset to the full view size on every draw so
        // size changes are picked up.
        RectF boundsRef = super.bounds;
        boundsRef.set(0f, 0f, getWidth(), getHeight());

        bounds.left = 0f;
        bounds.top = 0f;
        // Only the right edge is derived; left and top stay at zero and the height equals the view
        // height.
        bounds.right = m_2.A(boundsRef, 0.9f, 0f);
        bounds.bottom = bounds.top + boundsRef.height();

        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTypeface(clockTypeface);
        // With right alignment, the end of each string sits at the end of the path, so seconds and
        // time share a right edge.
        textPaint.setTextAlign(Paint.Align.RIGHT);

        // Seconds take 60% of the height: for a 200 px tall view that is 120 px, with the baseline
        // below at 100 + 18 = 118 px.
        textPaint.setTextSize(bounds.height() * 0.6f);

        textPath.reset();
        textPath.moveTo(
                bounds.left,
                bounds.centerY() + (bounds.height() * 0.09f)
        );
        textPath.lineTo(
                bounds.right,
                bounds.centerY() + (bounds.height() * 0.09f)
        );

        // Seconds are drawn large on the path.
        canvas.drawTextOnPath(secondsText, textPath, 0f, 0f, textPaint);

        // Hours and minutes are drawn smaller, below the seconds.
        textPaint.setTextSize(bounds.height() * 0.2f);
        // The vertical offset moves this baseline down by 30% of the height: 118 + 60 = 178 px for
        // the 200 px view, with 40 px text.
        canvas.drawTextOnPath(timeText, textPath, 0f, bounds.height() * 0.3f, textPaint);

        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Launcher.sharedLock.getClass();
        // In edit mode the base class handles the event and no tap action runs.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is stored for the ACTION_UP check.
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                return false;

            case MotionEvent.ACTION_UP:
                float currentX = motionEvent.getX();
                float currentY = motionEvent.getY();

                // A tap counts only if the release is within tap distance of the press and the
                // press point lies strictly inside bounds, so a press exactly on an edge does not
                // open alarms.
                if (LauncherUtils.isWithinTapDistance(touchX, currentX, touchY, currentY, false, false)
                        && touchX > bounds.left
                        && touchX < bounds.right
                        && touchY > bounds.top
                        && touchY < bounds.bottom) {
                    LauncherUtils.openAlarms(context);
                }
                break;
        }

        return false;
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    public final void updateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // The system 12/24-hour setting picks the hour field: at 17:36 the pattern gives 17:36 in
        // 24-hour mode and 05:36 otherwise.
        String hourMinutePattern = DateFormat.is24HourFormat(context) ? "HH" : "hh";
        hourMinutePattern += ":mm";

        timeText = LauncherUtils.formatCurrentDate(hourMinutePattern);
        // Seconds are formatted by a separate call with their own two-digit pattern.
        secondsText = LauncherUtils.formatCurrentDate("ss");
    }
}
