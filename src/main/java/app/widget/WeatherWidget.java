/*
 * Draws a launcher widget with a weather sentence, a location line with max/min temperatures, and
 * a battery status with its percent. Taps on the weather or battery area open the matching screen.
 * onReload and onChange rebuild the text from WeatherData and battery queries, and repaint only
 * while the view is attached. onDraw recomputes both tap areas on each draw and onTouch reads
 * them, so taps can only match after a first draw. Preview widgets use fixed sample strings and
 * get no touch listener.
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

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.clockwidget.ViewUpdateTask;

import app.font.callback.TypefaceListener;
import app.font.callback.TypefaceReloadListener;

import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;

import geometry.GeometryUtils;

import widget.BaseWidget;
import widget.WidgetType;

public final class WeatherWidget extends BaseWidget implements TypefaceReloadListener, TypefaceListener {
    public boolean attached;
    public final RectF bottomRect;
    public int batteryPercent;
    public String batteryStatus;
    public final String chargingText;
    public String city;
    public String condition;
    public final String[] colors;
    public final String dischargingText;
    public final Paint fillPaint;
    public final boolean isPreview;
    public String locationText;
    public String maxTemp;
    public String minTemp;
    public String unit;
    public final Typeface typeface;

    public WeatherWidget(Context context, WidgetConfig widgetConfig, boolean flag, boolean preview) {
        super(context, widgetConfig);
        // Every text field starts as an empty string, so the fields are non-null before the first
        // refresh.
        this.city = "";
        this.condition = "";
        this.unit = "";
        this.feelsLike = "";
        this.maxTemp = "";
        this.minTemp = "";
        this.weatherText = "";
        this.locationText = "";
        this.attached = false;
        this.batteryStatus = "";
        this.context = context;
        this.isPreview = preview;
        this.topRect = new RectF();
        this.bottomRect = new RectF();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used here and for the text paint.
        this.fillPaint = new Paint(1);
        this.textPath = new Path();
        this.textPaint = new TextPaint(1);
        this.weatherData = AppServices.get().data;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp5.ttf");
        this.colors = new String[] {"777777"};
        this.chargingText = context.getResources().getString(R.string.is_charging);
        this.dischargingText = context.getResources().getString(R.string.disCharging);
        if (preview) {
            // The preview shows fixed sample values instead of live data.
            this.unit = "C";
            this.city = "New York";
            this.condition = "Clear";
            this.feelsLike = "7°" + this.unit;
            this.maxTemp = "12°";
            this.minTemp = "5°";
            this.weatherText = "Weather is " + this.condition + " sky with feels like " + this.feelsLike;
            this.locationText = " in place " + this.city + " Max/Min : " + this.maxTemp + "/" + this.minTemp;
            this.batteryPercent = 70;
            this.batteryStatus = this.dischargingText;
            return;
        }
        // Only live widgets listen for touches.
        setOnTouchListener(this);
    }

    public float touchX;
    public float touchY;
    public final Path textPath;
    public final TextPaint textPaint;
    public String feelsLike;
    public String weatherText;
    public final WeatherData weatherData;
    public final RectF topRect;

    @Override
    public void onReload() {
        // Weather is rebuilt before battery, and the repaint comes last, so one invalidate covers
        // both updates.
        updateWeather();
        updateBattery();
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onChange() {
        updateWeather();
        updateBattery();
        // Same attached guard as onReload.
        if (this.attached) {
            invalidate();
        }
    }

    @Override
    public void setWidgetType() {
        this.widgetType = WidgetType.BATTERY;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Preview widgets never set attached, so refreshes never invalidate them. Live ones
        // schedule ViewUpdateTask with argument 3 after 350 ms.
        if (!this.isPreview) {
            this.attached = true;
            new Handler().postDelayed(new ViewUpdateTask(this, 3), 350L);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // attached is cleared before the base detach, so refreshes from then on no longer
        // invalidate this view.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = this.bounds;
        // The bounds fill the whole view and are recomputed on every draw, so both areas follow
        // size changes.
        bounds.set(0.0f, 0.0f, getWidth(), getHeight());
        this.topRect.left = 0.0f;
        this.topRect.top = 0.0f;
        // The top area spans the full width from the top edge, and its bottom comes from
        // GeometryUtils with fraction 0.4.
        this.topRect.right = bounds.width() + 0.0f;
        this.topRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.4f, this.topRect.top);
        // The battery area starts at 30% of the width and 40% of the height. For a 500x200 view
        // that is left 150 and top 80.
        this.bottomRect.left = bounds.width() * 0.3f;
        this.bottomRect.top = bounds.height() * 0.4f;
        this.bottomRect.right = m_2.A(bounds, 0.4f, this.bottomRect.left);
        this.bottomRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.2f, this.bottomRect.top);
        TextPaint paint = this.textPaint;
        m_2.u(new StringBuilder("#"), this.colors[0], paint);
        paint.setStyle(Paint.Style.FILL);
        // The text size is 32% of the top area's height and is shared by all three lines.
        paint.setTextSize(this.topRect.height() * 0.32f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(this.typeface);
        Path path = this.textPath;
        path.reset();
        // One horizontal path runs across the top area at the height GeometryUtils gives for 50 of
        // 100.
        path.moveTo(this.topRect.left, GeometryUtils.scaleY(this.topRect, 50.0f, 100.0f, this.topRect.top));
        path.lineTo(this.topRect.right, GeometryUtils.scaleY(this.topRect, 50.0f, 100.0f, this.topRect.top));
        canvas.drawTextOnPath(this.weatherText, path, 0.0f, 0.0f, paint);
        // The location line reuses the same path. Its positive vertical offset from scaledHeight
        // 37 of 100 draws it below the weather sentence.
        canvas.drawTextOnPath(this.locationText, path, 0.0f, GeometryUtils.scaledHeight(this.topRect, 37.0f, 100.0f), paint);
        // The path is rebuilt across the battery area's vertical centre, inset at both ends, for
        // the status and percent text.
        path.reset();
        path.moveTo(m_2.A(this.bottomRect, 0.01f, this.bottomRect.left), this.bottomRect.centerY());
        path.lineTo(m_2.w(this.bottomRect, 0.01f, this.bottomRect.right), this.bottomRect.centerY());
        canvas.drawTextOnPath(GeometryUtils.formatPercent(new StringBuilder().append(this.batteryStatus).append(" "), this.batteryPercent, "%"), path, 0.0f, 0.0f, paint);
        drawOverlay(canvas);
        Paint outlinePaint = this.fillPaint;
        outlinePaint.setStrokeWidth(4.0f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // In edit mode, touches go to the base widget's handling instead.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = motionEvent.getX();
                this.touchY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP: {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // This counts as a tap only when the up position is within tap distance of the
                // down position. The area tests below use the down coordinates.
                if (!LauncherUtils.isWithinTapDistance(this.touchX, x, this.touchY, y, false, false)) break;
                // A tap on the top area opens the weather, one on the bottom area the battery usage.
                if (this.touchX > topRect.left &&
                    this.touchX < topRect.right &&
                    this.touchY > topRect.top &&
                    this.touchY < topRect.bottom) {
                    LauncherUtils.openWeather();
                    break;
                }

                if (this.touchX > bottomRect.left &&
                    this.touchX < bottomRect.right &&
                    this.touchY > bottomRect.top &&
                    this.touchY < bottomRect.bottom) {
                    LauncherUtils.openBatteryUsage(this.context);
                    break;
                }

                break;
            }
        }
        // Outside edit mode the event is never consumed here.
        return false;
    }

    public final void updateBattery() {
        // The battery percent is truncated to an int.
        this.batteryPercent = (int) LauncherUtils.getBatteryPercent(this.context);
        if (LauncherUtils.isCharging(this.context)) {
            this.batteryStatus = this.chargingText;
        } else {
            this.batteryStatus = this.dischargingText;
        }
    }

    public final void updateWeather() {
        this.unit = this.weatherData.getUnit();
        this.city = this.weatherData.getCity();
        this.condition = this.weatherData.getCondition();
        int temp = this.weatherData.getTemperature();
        // For unit "C", in any case, the values are used as they are. Example: unit "c" with
        // temperature 7 gives feelsLike "7°c". Any other unit passes each value through
        // LauncherUtils.computeScale.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.feelsLike = temp + "°" + this.unit;
            this.maxTemp = this.weatherData.getMaxTemperature() + "°";
            this.minTemp = this.weatherData.getMinTemperature() + "°";
        } else {
            this.feelsLike = LauncherUtils.computeScale(temp) + "°" + this.unit;
            this.maxTemp = LauncherUtils.computeScale(this.weatherData.getMaxTemperature()) + "°";
            this.minTemp = LauncherUtils.computeScale(this.weatherData.getMinTemperature()) + "°";
        }
        // These strings use the same layout as the preview ones, so onDraw needs no mode check.
        this.locationText = " in place " + this.city + " Max/Min : " + this.maxTemp + "/" + this.minTemp;
        this.weatherText = "Weather is " + this.condition + " sky with feels like " + this.feelsLike;
    }
}
