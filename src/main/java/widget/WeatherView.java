/*
 * Draws a weather widget as four centred lines of text giving the condition, current temperature,
 * maximum and minimum, with a rule underneath. The text comes from string fields that
 * updateWeather fills from the WeatherData captured at construction. onReload refreshes them and
 * invalidates only while attached. Outside preview, attaching posts a WidgetRefresh 350 ms later;
 * preview instances show fixed sample values and ignore touches. Outside edit mode, a short tap
 * inside the text area calls LauncherUtils.openWeather.
 */
package widget;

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

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import geometry.GeometryUtils;

public final class WeatherView extends BaseWidget implements TypefaceReloadListener{

    public final TextPaint textPaint;
    public final Typeface typeface;
    public final Paint linePaint;
    public final Path path;
    public final RectF bounds;
    /**
     * The shared weather data is fetched once in the constructor and read on every updateWeather.
     */
    public final WeatherData weatherData;

    public float touchX;
    public float touchY;
    public String unit = "";
    public String condition = "";
    public String temperatureText = "";
    public String maxTempText = "";
    public String minTempText = "";
    public int temperature;
    /**
     * attached gates invalidation in onReload, so updates after detach change the fields without a
     * redraw.
     */
    public boolean attached = false;
    public final boolean preview;

    public WeatherView(Context context, WidgetConfig config, boolean flag, boolean isPreview) {
        super(context, config);
        this.context = context;
        preview = isPreview;
        linePaint = new Paint(1);
        textPaint = new TextPaint(1);
        path = new Path();
        bounds = new RectF();
        weatherData = AppServices.get().data;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf");
        // The preview shows 7°C, with a minimum of 6°C and a maximum of 12°C, built with the same
        // unit suffix as live text.
        if (isPreview) {
            unit = "C";
            condition = "Clear";
            temperature = 7;
            minTempText = "6°" + unit;
            maxTempText = "12°" + unit;
            temperatureText = temperature + "°" + unit;

        } else {
            setOnTouchListener(this);

        }

    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!preview) {
            attached = true;
            // The refresh is built with this view and 17, then posted instead of run, so it first
            // fires 350 ms after attach.
            new Handler().postDelayed(new WidgetRefresh(this, 17), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF frame = super.bounds;
        frame.set(0.0F, 0.0F, getWidth(), getHeight());

        bounds.left = 0.0F;
        bounds.top = 0.0F;
        bounds.right = frame.width() + 0.0F;
        // bounds is the text area, and onTouch also uses it for hit-testing. It stays all zero
        // until the first draw, so earlier taps never match.
        bounds.bottom = GeometryUtils.fractionFromTop(frame, 0.70f, bounds.top);

        textPaint.setStyle(Paint.Style.FILL);
        // Text size is 18% of the text area's height.
        textPaint.setTextSize(bounds.height() * 0.18f);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#217d2f"));

        path.reset();
        // The path sits at 20% of the height, and the four vertical offsets put the baselines at
        // 20%, 42%, 64% and 86%. A 100-px area gives 18-px text on baselines at 20, 42, 64 and 86
        // px.
        path.moveTo(bounds.left, bounds.top + bounds.height() * 0.20f);
        path.lineTo(bounds.right, bounds.top + bounds.height() * 0.20f);

        canvas.drawTextOnPath("Weather condition for today in current", path, 0, 0, textPaint);
        canvas.drawTextOnPath("location is " + condition + " with " +temperatureText , path, 0, bounds.height() * 0.22f, textPaint);
        canvas.drawTextOnPath("today's maximum temperature is " + maxTempText, path, 0, bounds.height() * 0.44f, textPaint);
        canvas.drawTextOnPath("and minimum temperature is " + minTempText, path, 0, bounds.height() * 0.66f, textPaint);

        linePaint.setColor(Color.BLACK);
        linePaint.setStyle(Paint.Style.STROKE);
        // The rule's stroke is 1.5% of the text area's height.
        linePaint.setStrokeWidth(bounds.height() * 0.015f);
        canvas.drawLine(m_2.A(bounds, 0.20f, bounds.left),GeometryUtils.topBaseline(bounds, 0.03F, bounds.bottom),m_2.w(bounds, 0.20f, bounds.right),GeometryUtils.topBaseline(bounds, 0.03F, bounds.bottom),linePaint);
        // The overlay is drawn last, so it paints over the text and the rule.
        drawOverlay(canvas);

    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                float y = motionEvent.getY();
                // The release must stay within tap distance of the press. The hit test below then
                // uses the press point.
                if (LauncherUtils.isWithinTapDistance(touchX, motionEvent.getX(), touchY,y, false, false)) {

                    if (touchX > bounds.left &&
                            touchX < bounds.right &&
                            touchY > bounds.top &&
                            touchY < bounds.bottom) {
                        LauncherUtils.openWeather();
                        break;
                    }

                }
            }
        }
        return false;
    }

    @Override
    public final void onReload() {

        // The fields are refreshed from the weather data first, so the redraw shows the new
        // values.
        updateWeather();
        if (attached) invalidate();
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onTypefaceChanged(Typeface tf) {

    }

    public final void updateWeather() {
        unit = weatherData.getUnit();
        condition = weatherData.getCondition();
        temperature = weatherData.getTemperature();

        // The unit "C" (any case) uses the raw values. Any other unit, including an empty one,
        // passes each value through LauncherUtils.computeScale before the unit is appended.
        if ("C".equalsIgnoreCase(unit)) {
            temperatureText = (temperature) + "°" + unit;
            maxTempText = weatherData.getMaxTemperature() + " ° C";
            minTempText = weatherData.getMinTemperature() + "° C";
        } else {
            temperatureText =  (LauncherUtils.computeScale(temperature)) + "°" + unit;
            maxTempText = LauncherUtils.computeScale(weatherData.getMaxTemperature()) + " °" + unit;
            minTempText = LauncherUtils.computeScale(weatherData.getMinTemperature()) + "°" + unit;

        }
    }


}
