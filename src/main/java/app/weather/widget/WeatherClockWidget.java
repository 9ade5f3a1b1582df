/*
 * Draws a launcher widget with four lines of weather text on the left and the current time in an
 * orange rounded pill at the lower right. Tapping the text opens weather and tapping the pill
 * opens alarms. refreshWeather copies values from the shared WeatherData into string fields, and
 * onDraw only reads those fields. The display therefore changes only after onReload or onRefresh
 * calls refreshWeather and then invalidates, which happens only while attached. In preview mode
 * fixed sample values are set, no touch listener is registered and attaching schedules nothing.
 */
package app.weather.widget;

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

import app.clockwidget.ViewUpdateTask;

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;

import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;

import geometry.GeometryUtils;

import widget.BaseWidget;
import widget.WidgetType;

public final class WeatherClockWidget extends BaseWidget implements TypefaceReloadListener, TypefaceRefreshListener {
    /**
     * All text fields start empty, so a draw before refreshWeather or the preview values shows
     * lines with blank values.
     */
    public String temperatureUnit = "";
    public String currentTemperature = "";
    public String maximumTemperature = "";
    public String minimumTemperature = "";
    public String timeText = "";
    public String weatherCondition = "";
    public String cityName = "";
    /**
     * True only between attach and detach of a non-preview widget. It gates invalidate in onReload
     * and onRefresh.
     */
    public boolean attached = false;
    public final Paint pillPaint;
    public final TextPaint textPaint;
    public final Typeface typeface;
    /**
     * Shared by the text block and the pill; onDraw resets it before each use.
     */
    public final Path textPath;
    public final WeatherData weatherData;
    /**
     * Computed in onDraw and read by onTouch for hit tests. Before the first draw it is an
     * all-zero rect, so the strict comparisons reject every tap.
     */
    public final RectF textBounds;
    public final RectF pillBounds;
    public final boolean previewMode;
    /**
     * Recorded on ACTION_DOWN. On ACTION_UP it serves both for the tap-distance check and as the
     * hit-test point.
     */
    public float touchDownX;
    public float touchDownY;

    public WeatherClockWidget(Context context, WidgetConfig widgetConfig, boolean isAttachedToWallpaper, boolean previewMode) {
        super(context, widgetConfig);
        this.context = context;
        this.previewMode = previewMode;
        this.pillPaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.textPath = new Path();
        this.weatherData = AppServices.get().data;
        this.textBounds = new RectF();
        this.pillBounds = new RectF();
        // The asset font is loaded once per widget and given bold style; onDraw reuses it on every
        // frame.
        this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp3.ttf"), Typeface.BOLD);
        // Preview returns before setOnTouchListener, so preview widgets get no tap handling from
        // this class.
        if (previewMode) {
            this.temperatureUnit = "C";
            // Built from the unit, giving "7°C"; the max and min samples follow the same pattern.
            this.currentTemperature = "7°" + this.temperatureUnit;
            this.weatherCondition = "Clouds";
            this.cityName = "New York";
            this.maximumTemperature = "30°" + this.temperatureUnit;
            this.minimumTemperature = "5°" + this.temperatureUnit;
            this.timeText = "08:25";
            return;
        }
        setOnTouchListener(this);
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onRefresh() {
        refreshWeather();
        if (this.attached) invalidate();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onReload() {
        refreshWeather();
        if (this.attached) invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.previewMode) {
            this.attached = true;
            // Posted on each attach, 350 ms later, on the thread that attaches the view. Preview
            // widgets skip this and stay unattached.
            new Handler().postDelayed(new ViewUpdateTask(this, 2), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before the superclass detach, so refresh calls arriving afterwards stop
        // invalidating.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout is recomputed from the current view size on every draw, so resizes need no
        // extra handling.
        this.bounds.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        this.textBounds.left = m_2.d(this.bounds, 8.0f, 100.0f);
        this.textBounds.top = this.bounds.top;
        this.textBounds.right = m_2.e(this.bounds, 66.0f, 100.0f, this.textBounds.left);
        // The text block spans the full view height; only its horizontal extent is narrowed.
        this.textBounds.bottom = this.textBounds.top + this.bounds.height();
        this.pillBounds.left = m_2.d(this.bounds, 77.0f, 100.0f);
        this.pillBounds.top = GeometryUtils.scaledHeight(this.bounds, 75.0f, 100.0f);
        this.pillBounds.right = m_2.e(this.bounds, 21.0f, 100.0f, this.pillBounds.left);
        this.pillBounds.bottom = GeometryUtils.scaleY(this.bounds, 25.0f, 100.0f, this.pillBounds.top);
        this.textPaint.setColor(Color.parseColor("#F0F0F0"));
        this.textPaint.setStyle(Paint.Style.FILL);
        // Text size is 17% of the block height. For example, a 200 px tall view gives 34 px text.
        this.textPaint.setTextSize((this.textBounds.height() * 17.0f) / 100.0f);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(this.typeface);
        // The path is a horizontal line along the block's top edge. Each line is placed below it
        // with a vertical offset at 20, 45, 70 and 95 percent of the block height.
        this.textPath.reset();
        this.textPath.moveTo(this.textBounds.left, this.textBounds.top);
        this.textPath.lineTo(this.textBounds.right, this.textBounds.top);
        canvas.drawTextOnPath(helpers.ItemColumns.concat(new StringBuilder("Temperature in "), this.cityName, " is"), this.textPath, 0.0f, GeometryUtils.scaledHeight(this.textBounds, 20.0f, 100.0f), this.textPaint);
        StringBuilder weatherText = new StringBuilder(this.currentTemperature);
        weatherText.append(" weather condition is ").append(this.weatherCondition);
        canvas.drawTextOnPath(weatherText.toString(), this.textPath, 0.0f, GeometryUtils.scaledHeight(this.textBounds, 45.0f, 100.0f), this.textPaint);
        canvas.drawTextOnPath("Maximum temperature is " + this.maximumTemperature, this.textPath, 0.0f, GeometryUtils.scaledHeight(this.textBounds, 70.0f, 100.0f), this.textPaint);
        canvas.drawTextOnPath("Minimum temperature is " + this.minimumTemperature, this.textPath, 0.0f, GeometryUtils.scaledHeight(this.textBounds, 95.0f, 100.0f), this.textPaint);
        this.pillPaint.setStyle(Paint.Style.FILL);
        this.pillPaint.setColor(Color.parseColor("#f56e36"));
        // A corner radius of half the pill height makes fully round ends. For example, a 40 px
        // pill uses a 20 px radius.
        canvas.drawRoundRect(this.pillBounds, this.pillBounds.height() / 2.0f, this.pillBounds.height() / 2.0f, this.pillPaint);
        // Pill text is 60% of the pill height (24 px for a 40 px pill). It is centred along a path
        // through the pill's vertical middle.
        this.textPaint.setTextSize((this.pillBounds.height() * 60.0f) / 100.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPath.reset();
        this.textPath.moveTo(this.pillBounds.left, this.pillBounds.centerY());
        this.textPath.lineTo(this.pillBounds.right, this.pillBounds.centerY());
        canvas.drawTextOnPath(this.timeText, this.textPath, 0.0f, GeometryUtils.scaledHeight(this.pillBounds, 20.0f, 100.0f), this.textPaint);
        // The overlay is drawn last so it sits above the weather text and the pill.
        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // In edit mode the touch goes to BaseWidget handling, so taps never open weather or alarms
        // while editing.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(v, event);
        }
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; other actions fall through and
            // return false.
            case 0: {
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
                break;
            }
            case 1: {
                float upX = event.getX();
                float upY = event.getY();
                // A tap counts only if the finger moved within tap distance and the down point
                // lies strictly inside the text block. Points exactly on an edge are ignored.
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, upX, this.touchDownY, upY, false, false)) {
                    if (this.touchDownX > this.textBounds.left && this.touchDownX < this.textBounds.right && this.touchDownY > this.textBounds.top && this.touchDownY < this.textBounds.bottom) {
                        LauncherUtils.openWeather();
                        // A text-block hit leaves the switch, so the pill check is skipped for
                        // that tap.
                        break;
                    }
                }
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, upX, this.touchDownY, upY, false, false)) {
                    if (this.touchDownX > this.pillBounds.left && this.touchDownX < this.pillBounds.right && this.touchDownY > this.pillBounds.top && this.touchDownY < this.pillBounds.bottom) {
                        LauncherUtils.openAlarms(this.context);
                    }
                }
                break;
            }
        }
        // Returns false on every non-edit path, so the event is not reported as consumed.
        return false;
    }

    public final void refreshWeather() {
        this.temperatureUnit = this.weatherData.getUnit();
        this.cityName = this.weatherData.getCity();
        this.weatherCondition = this.weatherData.getCondition();
        int temp = this.weatherData.getTemperature();
        // A unit of "C", in any case, shows the raw values. Any other unit passes each value
        // through LauncherUtils.computeScale before adding the degree sign and unit.
        if ("C".equalsIgnoreCase(this.temperatureUnit)) {
            this.currentTemperature = temp + "°" + this.temperatureUnit;
            this.maximumTemperature = this.weatherData.getMaxTemperature() + "°" + this.temperatureUnit;
            this.minimumTemperature = this.weatherData.getMinTemperature() + "°" + this.temperatureUnit;
        } else {
            this.currentTemperature = LauncherUtils.computeScale(temp) + "°" + this.temperatureUnit;
            this.maximumTemperature = String.valueOf(this.weatherData.getMaxTemperature());
            this.maximumTemperature = LauncherUtils.computeScale(Integer.parseInt(this.maximumTemperature)) + "°" + this.temperatureUnit;
            this.minimumTemperature = String.valueOf(this.weatherData.getMinTemperature());
            this.minimumTemperature = LauncherUtils.computeScale(Integer.parseInt(this.minimumTemperature)) + "°" + this.temperatureUnit;
        }
        // "HH" gives 24-hour time and "hh" 12-hour time. For example, 20:25 shows as "08:25" in
        // 12-hour mode, with no AM/PM marker, because the pattern has none.
        String format = "HH";
        if (!DateFormat.is24HourFormat(this.context)) format = "hh";
        this.timeText = LauncherUtils.formatCurrentDate(format + ":mm");
    }
}
