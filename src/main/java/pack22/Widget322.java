package pack22;

import android.content.Context;
import android.graphics.Canvas;

import app.font.callback.TypefaceReloadListener;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.WidgetConfig;
import widget.TextWidget;
import widget.WidgetType;

/**
 * Weather 322: the temperature over the condition and the city, in white, from the shared
 * WeatherData; a tap opens the weather page. A preview shows sample weather and takes no touch.
 * Widget355 is the same design with larger text.
 */
public class Widget322 extends TextWidget implements TypefaceReloadListener {
    public String temperatureText = "7\u00b0C";
    public String conditionText = "Clear in New York";
    public float temperatureSize = 0.45F;
    public float conditionSize = 0.22F;

    public Widget322(Context context, WidgetConfig item, boolean flag, boolean preview) {
        super(context, item, preview);
    }

    @Override
    public void setWidgetType() {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public void onUpdate() {
        // Timed updates take the same path as a font reload.
        onReload();
    }

    /**
     * Temperatures are kept in degrees Celsius and shown in the data's unit.
     */
    @Override
    public void onReload() {
        WeatherData data = AppServices.get().data;
        // Any unit but "C", in either case, goes through computeScale.
        int temperature = "C".equalsIgnoreCase(data.getUnit()) ? data.getTemperature() : LauncherUtils.computeScale(data.getTemperature());
        // The unit is appended as the data gives it, so "F" shows as in 22°F.
        temperatureText = temperature + "\u00b0" + data.getUnit();
        // Both texts replace the sample shown before the first reload.
        conditionText = data.getCondition() + " in " + data.getCity();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        // Sizes are fractions of the height, so subclasses change only the two fields; 0.45 of
        // 100px is 45px.
        textPaint.setTextSize(bounds.height() * temperatureSize);
        canvas.drawText(temperatureText, bounds.centerX(), bounds.height() * 0.5F, textPaint);
        textPaint.setTextSize(bounds.height() * conditionSize);
        // Baselines at 50 and 85 percent of the height keep the two lines apart at any size.
        canvas.drawText(conditionText, bounds.centerX(), bounds.height() * 0.85F, textPaint);
        drawOverlay(canvas);
    }

    @Override
    public void onTap() {
        LauncherUtils.openWeather();
    }
}
