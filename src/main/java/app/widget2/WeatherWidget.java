/*
 * Draws a weather panel: a summary line, a location line and a large temperature, laid out like
 * the battery panel on one horizontal path through the vertical center. Preview instances get
 * fixed sample strings. Live instances post a widget.WidgetRefresh after attaching, and onReload
 * calls updateWeather, which rebuilds every display string from the shared WeatherData, then
 * invalidates while attached. A tap that starts inside the drawn bounds opens weather through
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

import app.font.callback.TypefaceReloadListener;
import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;
import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;
import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

public final class WeatherWidget extends BaseWidget implements TypefaceReloadListener {
    /**
     * Raw values and the strings built from them; onDraw reads only summaryText, locationText and
     * tempDisplay.
     */
    public String city;
    public String condition;
    public String unit;
    public String temperatureText;
    public String summaryText;
    public String locationText;
    public String tempDisplay;
    public final String[] colors;
    public final Path path;
    public final TextPaint textPaint;
    public final boolean isPreview;
    public final String themeColor;
    public final Typeface typeface;
    /**
     * Fetched once from AppServices in the constructor; updateWeather reads its current values on
     * every call.
     */
    public final WeatherData weatherData;
    public final RectF bounds;
    public float touchDownX;
    public float touchDownY;
    /**
     * Set only between attach and detach of a non-preview widget; gates the redraw in onReload.
     */
    public boolean animating;

    public WeatherWidget(final Context context, final WidgetConfig widgetConfig, final boolean flag, final boolean isPreview) {
        super(context, widgetConfig);
        this.city = "";
        this.condition = "";
        this.unit = "";
        this.temperatureText = "";
        this.summaryText = "";
        this.locationText = "";
        this.tempDisplay = "";
        this.animating = false;
        this.context = context;
        this.isPreview = isPreview;
        this.path = new Path();
        this.textPaint = new TextPaint(1);
        this.bounds = new RectF();
        this.weatherData = AppServices.get().data;
        this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp21.ttf"), 1);
        // Read once from the running Launcher instance, so Launcher.instance must already exist
        // when a weather widget is built.
        this.themeColor = Launcher.instance.getThemeColor();
        // Hex RGB strings without '#': colors[1] with CC alpha for the two text lines, colors[2]
        // for the temperature.
        this.colors = new String[]{"2f5faa", "000000", "cab235", "26" + this.themeColor};
        // Preview builds the same strings updateWeather would: "7°C", "in new york" and "Today's
        // weather is Clear"; it gets no touch listener.
        if (isPreview) {
            this.condition = "Clear";
            this.city = "New York";
            this.unit = "C";
            this.tempDisplay = (this.temperatureText = "7\u00b0" + this.unit);
            this.locationText = "in " + this.city.toLowerCase();
            this.summaryText = "Today's weather is " + this.condition;
        }
        else {
            this.setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isPreview) {
            this.animating = true;
            // Live weather updates start 350 ms after attaching; animating gates redraws in
            // onReload.
            new Handler().postDelayed(new widget.WidgetRefresh(this, 26), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared before super so a later onReload still updates the strings but no longer
        // invalidates.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final RectF frame = super.bounds;
        frame.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
        final RectF bounds = this.bounds;
        // Bounds keep the full height and start 10% in from the left; onTouch tests taps against
        // these same bounds.
        bounds.left = frame.width() * 0.1f;
        bounds.top = 0.0f;
        bounds.right = m_2.A(frame, 0.9f, bounds.left);
        bounds.bottom = bounds.top + frame.height();
        final TextPaint textPaint = this.textPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);
        m_2.u(new StringBuilder("#CC"), this.colors[1], textPaint);
        textPaint.setTypeface(this.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(bounds.height() * 22.0f / 100.0f);
        final Path path = this.path;
        path.reset();
        path.moveTo(m_2.A(bounds, 0.01f, bounds.left), bounds.centerY());
        path.lineTo(m_2.w(bounds, 0.01f, bounds.right), bounds.centerY());
        // Summary and location share the 22% size; the location line sits a third of that below
        // the path, e.g. 44/3 ≈ 14.7 px for a 200 px tall view.
        canvas.drawTextOnPath(this.summaryText, path, 0.0f, GeometryUtils.topBaseline(bounds, 0.3f, bounds.height() * 22.0f / 100.0f / 3.0f), textPaint);
        canvas.drawTextOnPath(this.locationText, path, 0.0f, bounds.height() * 22.0f / 100.0f / 3.0f, textPaint);
        textPaint.setColor(Color.parseColor("#" + this.colors[2]));
        // The temperature uses colors[2] at 35% of the height.
        textPaint.setTextSize(bounds.height() * 35.0f / 100.0f);
        canvas.drawTextOnPath(this.tempDisplay, path, 0.0f, GeometryUtils.fractionFromTop(bounds, 0.35f, bounds.height() * 35.0f / 100.0f / 3.0f), textPaint);
        this.drawOverlay(canvas);
    }

    @Override
    public final void onReload() {
        // Strings are rebuilt even when detached; only the redraw depends on animating.
        this.updateWeather();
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
            case 1: {
                // ACTION_UP opens weather only when isWithinTapDistance accepts the down and up
                // points and the down point lies strictly inside bounds; returning false below
                // leaves the event unconsumed.
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, motionEvent.getX(), this.touchDownY, motionEvent.getY(), false, false) && this.touchDownX > this.bounds.left && this.touchDownX < this.bounds.right && this.touchDownY > this.bounds.top && this.touchDownY < this.bounds.bottom) {
                    LauncherUtils.openWeather();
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
        return false;
    }

    public final void updateWeather() {
        // Every value is re-read on each call; nothing is kept from earlier updates.
        this.unit = this.weatherData.getUnit();
        this.city = this.weatherData.getCity();
        this.condition = this.weatherData.getCondition();
        final int temperature = this.weatherData.getTemperature();
        // The Celsius check ignores case, but the unit is printed as given: unit "c" with 21 gives
        // "21°c". Any other unit routes the reading through LauncherUtils.computeScale before
        // formatting.
        if ("C".equalsIgnoreCase(this.unit)) {
            this.temperatureText = temperature + "\u00b0" + this.unit;
        }
        else {
            this.temperatureText = LauncherUtils.computeScale(temperature) + "\u00b0" + this.unit;
        }
        // tempDisplay mirrors temperatureText because onDraw reads only tempDisplay.
        this.tempDisplay = this.temperatureText;
        // The city is lower-cased for the location line; the condition is used as given.
        this.locationText = "in " + this.city.toLowerCase();
        this.summaryText = "Today's weather is " + this.condition;
    }
}
