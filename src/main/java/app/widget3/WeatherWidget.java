/*
 * Draws a weather card as two rounded outline boxes, the left holding place, condition and
 * temperature text and the right a tinted weather icon, all in the colour in colors. updateWeather
 * copies unit, condition, city and temperature from the WeatherData source, and onReload runs it
 * and then redraws while the widget is ticking. A preview instance shows fixed sample values and
 * installs no touch listener; otherwise a tap inside the card calls LauncherUtils.openWeather.
 */
package app.widget3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.clockwidget.ViewUpdateTask;

import app.font.callback.TypefaceReloadListener;

import app.launcher.WeatherData;
import app.launcher.WidgetConfig;
import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import widget.BaseWidget;
import widget.WidgetType;

import app.graphics.PathBuilder;

import geometry.GeometryUtils;

import androidx.core.graphics.drawable.DrawableCompat;

public final class WeatherWidget extends BaseWidget implements TypefaceReloadListener {
    public final RectF iconRect;
    public final TextPaint textPaint;
    /**
     * textScale is recomputed in onDraw as a 25th of iconRect height and sets the text size and
     * line spacing.
     */
    public float touchDownX, touchDownY, textScale;
    public final Paint strokePaint;
    public final Typeface typeface;
    public final String[] colors;
    public final Path path;
    public final WeatherData weatherSource;
    public final Drawable weatherIcon;
    public String description = "", temperatureUnit = "", temperatureText = "", place = "";
    /**
     * True only between attach and detach of a non-preview widget; onReload redraws only while it
     * is set.
     */
    public boolean ticking = false;
    public final boolean preview;

    public WeatherWidget(Context context, WidgetConfig widgetConfig, boolean hasCustomTypeface, boolean isPreview) {
        super(context, widgetConfig);
        this.context = context;
        this.preview = isPreview;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        iconRect = new RectF();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Read on every updateWeather call.
        weatherSource = AppServices.get().data;

        typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf"), Typeface.BOLD);
        colors = new String[] {"ffffff"};
        weatherIcon = context.getResources().getDrawable(R.drawable.set_weather_icon_white);

        // Preview text is fixed, here giving 7°C, and no touch listener is installed.
        if (isPreview) {
            temperatureUnit = "C";
            place = "New York";
            description = "Clear";
            temperatureText = "7" + '\u00B0' + (temperatureUnit);
        } else this.setOnTouchListener(this);
    }

    @Override public final void onTypefaceChanged(Typeface font) {}
    /**
     * A reset does nothing. Only onReload refreshes the text.
     */
    @Override public final void onReset() {}
    @Override public final void onReload() {
        updateWeather();
        if (ticking) invalidate();
    }
    @Override public final void setWidgetType() {
        widgetType = WidgetType.WEATHER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only live widgets start ticking and schedule a first update task 350 ms after attaching.
        if (!preview) {
            ticking = true;
            new Handler().postDelayed(new ViewUpdateTask(this, 3), 350 );
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cleared first so a reload arriving after detach no longer invalidates the view.
        ticking = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = this.bounds;
        bounds.set(0, 0, getWidth(), getHeight());
        iconRect.left = (bounds.width()) * 0.01f;
        iconRect.top = (bounds.height()) * 0.01f;
        iconRect.right = m_2.A(bounds, 0.98f, iconRect.left);
        iconRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.9f, iconRect.top);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.RED);
        strokePaint.setStrokeWidth(4);

        // unit and textScale follow the current iconRect; e.g. an iconRect 400 wide and 100 high
        // gives unit 10 (stroke about 3.3, corner radius 20) and textScale 4 (text size 16).
        unit = iconRect.width() / 40;
        textScale = iconRect.height() / 25;

        strokePaint.setColor(Color.parseColor("#" + colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 3);

        // Both boxes divide at the same m_2.e value: the left ends unit before it and the right
        // starts unit after it, leaving a 2*unit gap, and each is inset by unit/2 from the other
        // edges.
        canvas.drawRoundRect(iconRect.left + unit / 2, iconRect.top + unit / 2, m_2.e(iconRect, 70, 100, iconRect.left) - unit, iconRect.bottom - unit / 2, unit * 2, unit * 2, strokePaint);
        canvas.drawRoundRect(m_2.e(iconRect, 70, 100, iconRect.left) + unit, iconRect.top + unit / 2, iconRect.right - unit / 2, iconRect.bottom - unit / 2, unit * 2, unit * 2, strokePaint);

        float iconCenterX = m_2.e(iconRect, 85, 100, iconRect.left);
        float iconCenterY = iconRect.centerY();
        // The icon bounds are built around a centre at the m_2.e x value and the card's vertical
        // centre, and truncated to int because Drawable.setBounds takes integers.
        int left = (int) PathBuilder.pointY(iconRect, 30, 100, iconCenterX);
        int top = (int) PathBuilder.pointY(iconRect, 30, 100, iconCenterY);
        int right = (int) GeometryUtils.scaleY(iconRect, 30, 100, iconCenterX);
        int bottom = (int) GeometryUtils.scaleY(iconRect, 30, 100, iconCenterY);
        weatherIcon.setBounds(left, top, right, bottom);
        // Tinting on each pass keeps the white icon matching colors[0].
        DrawableCompat.setTint(weatherIcon, Color.parseColor("#" + colors[0]));
        weatherIcon.draw(canvas);

        textPaint.setColor(Color.parseColor("#" + colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textScale * 4f);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);


        // All three text lines share one horizontal path across the left box and differ only in
        // vertical offset; e.g. with height 100 and textScale 4 the place sits 18 above the centre
        // line and the condition about 5.3 below it.
        path.reset();
        path.moveTo(iconRect.left + unit * 2, iconRect.centerY());
        path.lineTo(m_2.e(iconRect, 70, 100, iconRect.left) - unit * 2, iconRect.centerY());

        canvas.drawTextOnPath("Place - " +  place, path, 0, -iconRect.height() * 18f / 100f, textPaint);
        canvas.drawTextOnPath(description, path, 0, textScale * 4f / 3f, textPaint);
        canvas.drawTextOnPath("Temperature - " + temperatureText, path, 0, GeometryUtils.scaledHeight(iconRect, 30, 100), textPaint);
        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // In edit mode every touch goes to the superclass handler.
        if (Launcher.instance.getBaseView().getInEditMode())
            return super.onTouch(v, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();

                // A release too far from the press counts as a drag and is ignored.
                if (!LauncherUtils.isWithinTapDistance(touchDownX, upX, touchDownY, upY, false, false)) return false;
                // Only a near-stationary tap whose press lands inside iconRect opens weather;
                // outside edit mode false is always returned.
                if (touchDownX > iconRect.left && touchDownX < iconRect.right && touchDownY > iconRect.top && touchDownY < iconRect.bottom) {
                    LauncherUtils.openWeather();
                }
        }
        return false;
    }

    public final void updateWeather() {
        temperatureUnit = weatherSource.getUnit();
        description = weatherSource.getCondition();
        place = weatherSource.getCity();
        int weatherRaw = weatherSource.getTemperature();
        // Only a C unit, in either case, uses the raw value directly, e.g. 7 with unit c gives
        // 7°c; any other unit formats the result of LauncherUtils.computeScale instead.
        if ("C".equalsIgnoreCase(temperatureUnit)) temperatureText = weatherRaw + "" + '\u00B0' + (temperatureUnit);
        else temperatureText = LauncherUtils.computeScale(weatherRaw) + "" + '\u00B0' + (temperatureUnit);
    }
}
