/*
 * Draws a battery panel with two labels (charging state and design capacity) and a large
 * percentage, all laid on one horizontal path through the view's vertical center. A preview
 * instance gets fixed sample values and never updates or reacts to touch. A live instance posts a
 * widget.WidgetRefresh 350 ms after attaching; onChange calls updateBattery, which writes the
 * fields onDraw reads, and invalidates only while animating is set between attach and detach. Taps
 * that start inside the bounds computed by the last onDraw open the battery usage screen through
 * LauncherUtils.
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
import android.view.MotionEvent;
import android.view.View;

import app.font.callback.TypefaceListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;
import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

public final class BatteryWidget extends BaseWidget implements TypefaceListener {
    /**
     * Display values read by onDraw: fixed samples in preview, otherwise filled by updateBattery.
     */
    public int batteryLevel;
    public String batteryState;
    public String capacityText;
    public final String[] colors;
    public final Path path;
    public final TextPaint textPaint;
    public final Context widgetContext;
    public final Typeface typeface;
    public final RectF bounds;
    public final boolean isPreview;
    public final String pluggedText;
    public final String unpluggedText;
    public float touchDownX;
    public float touchDownY;
    /**
     * True only between attach and detach of a non-preview widget; onChange redraws only while it
     * is set.
     */
    public boolean animating;

    public BatteryWidget(final Context context, final WidgetConfig widgetConfig, final boolean flag, final boolean isPreview) {
        super(context, widgetConfig);
        this.batteryState = "";
        this.capacityText = "";
        this.animating = false;
        this.widgetContext = context;
        this.isPreview = isPreview;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; in the typeface below, style 1 is bold.
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.bounds = new RectF();
        this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp21.ttf"), 1);
        // Hex RGB strings without '#': index 1 is drawn behind a CC alpha prefix for the two label
        // lines, index 2 behind '#' for the percentage.
        this.colors = new String[]{"2f5faa", "000000", "4f9947"};
        this.pluggedText = "plugged";
        this.unpluggedText = "unplugged";
        // Preview instances show fixed sample values and get no touch listener, so they never
        // respond to taps.
        if (isPreview) {
            this.batteryLevel = 70;
            this.batteryState = "unplugged";
            this.capacityText = "1000 mah";
        }
        else {
            this.setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.BATTERY;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isPreview) {
            this.animating = true;
            // new Handler() binds to the calling thread's looper, so the refresh runs on that
            // thread 350 ms later.
            new Handler().postDelayed(new widget.WidgetRefresh(this, 24), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so a later onChange still updates fields but no longer invalidates.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final RectF frame = super.bounds;
        // Bounds keep the full height and start 10% in from the left; onTouch tests taps against
        // these same bounds, so before the first draw they are an empty rectangle and every tap is
        // ignored.
        frame.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
        final RectF bounds = this.bounds;
        bounds.left = frame.width() * 0.1f;
        bounds.top = 0.0f;
        bounds.right = m_2.A(frame, 0.9f, bounds.left);
        bounds.bottom = bounds.top + frame.height();
        final TextPaint textPaint = this.textPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);
        m_2.u(new StringBuilder("#CC"), this.colors[1], textPaint);
        textPaint.setTypeface(this.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        // Labels use 22% of the bounds height: a 200 px tall view gives 44 px text, and the second
        // label sits a third of that, about 14.7 px, below the path.
        textPaint.setTextSize(bounds.height() * 22.0f / 100.0f);
        final Path path = this.path;
        path.reset();
        // A single horizontal path through centerY carries all three strings; only their vertical
        // offsets separate them.
        path.moveTo(m_2.A(bounds, 0.01f, bounds.left), bounds.centerY());
        path.lineTo(m_2.w(bounds, 0.01f, bounds.right), bounds.centerY());
        canvas.drawTextOnPath("Battery Status " + this.batteryState, path, 0.0f, GeometryUtils.topBaseline(bounds, 0.3f, bounds.height() * 22.0f / 100.0f / 3.0f), textPaint);
        canvas.drawTextOnPath("Battery Capacity : " + this.capacityText, path, 0.0f, bounds.height() * 22.0f / 100.0f / 3.0f, textPaint);
        // The percentage uses colors[2] at 35% of the height, e.g. 70 px for a 200 px view.
        textPaint.setColor(Color.parseColor("#" + this.colors[2]));
        textPaint.setTextSize(bounds.height() * 35.0f / 100.0f);
        canvas.drawTextOnPath(GeometryUtils.formatPercent(new StringBuilder(), this.batteryLevel, "%"), path, 0.0f, GeometryUtils.fractionFromTop(bounds, 0.3f, bounds.height() * 35.0f / 100.0f / 3.0f), textPaint);
        this.drawOverlay(canvas);
    }

    @Override
    public final void onChange() {
        // Fields are refreshed even when detached; only the redraw depends on animating.
        this.updateBattery();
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
            // ACTION_UP: battery usage opens only when isWithinTapDistance accepts the stored down
            // point against the up point and the down point lies strictly inside bounds.
            case 1: {
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, motionEvent.getX(), this.touchDownY, motionEvent.getY(), false, false) && this.touchDownX > this.bounds.left && this.touchDownX < this.bounds.right && this.touchDownY > this.bounds.top && this.touchDownY < this.bounds.bottom) {
                    LauncherUtils.openBatteryUsage(this.widgetContext);
                    break;
                }
                break;
            }
            // ACTION_DOWN stores the start point that the ACTION_UP check compares against.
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

    public final void updateBattery() {
        // The percent is cast to int, dropping any fraction.
        this.batteryLevel = (int)LauncherUtils.getBatteryPercent(this.widgetContext);
        String capacityText = "";
        try {
            // The design capacity is only exposed through the hidden PowerProfile class
            final Object instance = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(this.widgetContext);
            // getAveragePower returns a double that is truncated, e.g. 3000.0 becomes "3000 mah";
            // any reflection failure leaves capacityText empty, so the label ends right after the
            // colon.
            capacityText = (int)(double)Class.forName("com.android.internal.os.PowerProfile").getMethod("getAveragePower", String.class).invoke(instance, "battery.capacity") + " mah";
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.capacityText = capacityText;
        // The state is one of the two fixed strings, chosen anew on every update.
        if (LauncherUtils.isCharging(this.widgetContext)) {
            this.batteryState = this.pluggedText;
            return;
        }
        this.batteryState = this.unpluggedText;
    }
}
