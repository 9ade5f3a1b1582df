/*
 * Draws a weather widget as a text band. The band holds a tinted square icon at its left and,
 * beside it, two lines cut with an ellipsis, one naming the condition and one giving the
 * temperature and location. updateWeather copies unit, condition, city and temperature from the
 * WeatherData obtained from AppServices at construction. onReload calls it, then redraws only
 * while refreshing is set between attach and detach. A preview instance shows fixed sample values
 * and takes no touches. Outside edit mode, a tap that starts inside the band opens the weather.
 */
package app.widget4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import androidx.core.graphics.drawable.DrawableCompat;
import app.font.callback.TypefaceReloadListener;
import app.clockwidget.ViewUpdateTask;
import geometry.GeometryUtils;
import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;
import androidx.core.content.res.ResourcesCompat;

public final class WeatherWidget extends BaseWidget implements TypefaceReloadListener {
    /**
     * Captured once in the constructor. Each updateWeather reads the current values from it.
     */
    public final WeatherData weatherData;

    public final RectF layoutBounds;
    public final Path textPath;
    public final TextPaint textPaint;
    /**
     * Tinted in the constructor, then tinted again on every draw with a different alpha prefix.
     * The draw skips it when it is null.
     */
    public final Drawable icon;
    public float touchDownX;

    public final String[] colorArray;
    public String unit = "";
    public String condition = "";
    public String temperatureText = "";
    public String location = "";
    public final Typeface typeface;

    public final boolean preview;

    public float touchDownY;

    public boolean refreshing = false;

    public WeatherWidget(Context context, WidgetConfig widgetConfig, boolean flag, boolean preview) {
        super(context, widgetConfig);
        this.context =  context;
        this.preview = preview;
        new Paint(1);
        this.textPath = new Path();
        this.layoutBounds = new RectF();
        this.textPaint = new TextPaint(1);
        this.weatherData = AppServices.get().data;
        this.typeface = Typeface.create(Typeface.createFromAsset(this.context.getAssets(), "fonts/tp6.ttf"), 1);
        this.colorArray = new String[] {"000000"};
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        this.icon = ResourcesCompat.getDrawable(resources, R.drawable.set_weather_icon_white, theme);
        // colorArray is assigned above, so its entry is available as the RGB part of this
        // #AARRGGBB string.
        DrawableCompat.setTint(this.icon, Color.parseColor("#99" + this.colorArray[0]));
        if(this.preview) {
            this.unit = "C";
            this.condition = "Clear";
            // The sample text is built in the same form updateWeather uses for a Celsius value.
            this.temperatureText = "7\u00b0" + this.unit;
            this.location = "New York";
        } else {
            this.setOnTouchListener(this);
        }

    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onReload() {
        this.updateWeather();
        if(this.refreshing) {
            this.invalidate();
        }

    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!this.preview) {
            // Only live widgets set the flag and post the update task, 350 ms after attach.
            this.refreshing = true;
            (new Handler()).postDelayed(new ViewUpdateTask(this, 3), 350L);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        this.refreshing = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.bounds.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
        // The band starts 3.3% in from the left and 20% down from the top. For a 300x100 view,
        // left is 9.9 and top is 20.
        this.layoutBounds.left = this.bounds.width() * 0.033F;
        this.layoutBounds.top = this.bounds.height() * 0.2F;
        this.layoutBounds.right = m_2.A(this.bounds, 0.966F, this.layoutBounds.left);
        this.layoutBounds.bottom = GeometryUtils.fractionFromTop(this.bounds, 0.5F, this.layoutBounds.top);
        if(this.icon != null) {
            // The icon is a square as wide as the band is tall. It starts at the band's left edge,
            // and its top equals the band top because centerY minus half the height is top.
            this.icon.setBounds((int)this.layoutBounds.left, (int)(this.layoutBounds.centerY() - this.layoutBounds.height() / 2.0F), (int)(this.layoutBounds.left + this.layoutBounds.height()), (int)m_2.B(this.layoutBounds, 2.0F, this.layoutBounds.centerY()));
            DrawableCompat.setTint(this.icon, Color.parseColor("#80" + this.colorArray[0]));
            this.icon.draw(canvas);
        }

        m_2.u(new StringBuilder("#B3"), this.colorArray[0], this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        // The text is 32% of the band height.
        this.textPaint.setTextSize(this.layoutBounds.height() * 0.32F);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(this.typeface);
        this.textPath.reset();
        // The path starts just past the icon, whose width equals the band height, and runs to the
        // band's right edge.
        this.textPath.moveTo(m_2.A(this.layoutBounds, 0.02F, this.layoutBounds.left + this.layoutBounds.height()), this.layoutBounds.top);
        this.textPath.lineTo(this.layoutBounds.right, this.layoutBounds.top);
        // Both lines are cut with a trailing ellipsis to a width computed from the band width
        // minus the icon width. Long condition or city names are shortened instead of running past
        // the band.
        String conditionLine = (String) TextUtils.ellipsize(helpers.ItemColumns.concat(new StringBuilder("Weather is "), this.condition, ", Temp "), this.textPaint, m_2.w(this.layoutBounds, 0.03F, this.layoutBounds.width() - this.layoutBounds.height()), TextUtils.TruncateAt.END);
        // The scaledHeight arguments 38 and 83 of 100 place the second line below the first.
        canvas.drawTextOnPath(conditionLine, this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 38.0F, 100.0F), this.textPaint);
        canvas.drawTextOnPath((String) TextUtils.ellipsize(this.temperatureText + " in " + this.location, this.textPaint, m_2.w(this.layoutBounds, 0.03F, this.layoutBounds.width() - this.layoutBounds.height()), TextUtils.TruncateAt.END), this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 83.0F, 100.0F), this.textPaint);
        this.drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Edit mode delegates to the base class. Every other path returns false.
        boolean handled = false;
        if(Launcher.instance.getBaseView().getInEditMode()) {
            handled = super.onTouch(view, event);
        } else {
            boolean result;
            switch(event.getAction()) {
            case 0:
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
                result = handled;
                break;
            case 1:
                float downX = this.touchDownX;
                float downY = this.touchDownY;
                result = handled;
                // a tap that started inside the layout bounds opens the weather
                if(LauncherUtils.isWithinTapDistance(downX, event.getX(), downY, event.getY(), false, false)) {
                    result = handled;
                    // The start point must lie strictly inside the band from the last draw. Before
                    // any draw the band is all zero, so no tap opens the weather.
                    if(this.touchDownX > this.layoutBounds.left) {
                        result = handled;
                        if(this.touchDownX < this.layoutBounds.right) {
                            result = handled;
                            if(this.touchDownY > this.layoutBounds.top) {
                                result = handled;
                                if(this.touchDownY < this.layoutBounds.bottom) {
                                    LauncherUtils.openWeather();
                                    result = handled;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                result = handled;
            }

            handled = result;
        }

        return handled;
    }

    public final void updateWeather() {
        this.unit = this.weatherData.getUnit();
        this.condition = this.weatherData.getCondition();
        this.location = this.weatherData.getCity();
        int temperature = this.weatherData.getTemperature();
        // Celsius, in any letter case, is shown as given. Any other unit goes through
        // LauncherUtils.computeScale first. For a temperature of 7 with unit C, the text is 7°C.
        if("C".equalsIgnoreCase(this.unit)) {
            this.temperatureText = temperature + "\u00b0" + this.unit;
        } else {
            this.temperatureText = LauncherUtils.computeScale(temperature) + "\u00b0" + this.unit;
        }

    }
}
