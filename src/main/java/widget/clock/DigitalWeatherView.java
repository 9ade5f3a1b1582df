/*
 * Draws a text widget showing the date, the time and three weather sentences, and routes taps to
 * the alarms, calendar or weather screens. The displayed strings live in fields filled by
 * loadWeather, which reads the shared WeatherData, and by updateTime, which formats the current
 * moment. Each of the three typeface callbacks runs both and redraws only while running is set.
 * onDraw lays out dateRect, timeRect and tempRect from the view size on every pass, and onTouch
 * tests the down point against those same rectangles. The time string is drawn in tempRect and the
 * weather sentences in timeRect, so the rectangle names do not match their content.
 */
package widget.clock;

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

import widget.WidgetRefresh;

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WeatherData;
import app.launcher.AppServices;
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

public final class DigitalWeatherView extends BaseWidget implements TypefaceReloadListener, TypefaceUpdateListener, TypefaceRefreshListener {

    public String lastDay;
    public final boolean previewMode;

    public final Paint linePaint;
    public final TextPaint textPaint;
    public final Path path;
    public final Typeface boldFont;
    public final Typeface regularFont;
    /**
     * Taken once from AppServices at construction; loadWeather reads every value from this object.
     */
    public final WeatherData weather;
    /**
     * Appended after the degree sign in all three temperature strings, and compared with "C" in
     * loadWeather to decide whether values pass through computeScale.
     */
    public String unit = "";
    public final Typeface labelFont;
    public float touchX, touchY;

    /**
     * These layout rectangles are rebuilt in every onDraw and reused by onTouch, so hit tests use
     * the geometry of the last draw.
     */
    public final RectF timeRect;
    public final RectF dateRect;
    public final RectF tempRect;

    public String currentTemp = "";
    public String maxTemp = "";
    public String minTemp = "";
    public String condition = "";
    public String city = "";
    public String timePattern;
    /**
     * Must hold a decimal number, since onDraw parses it to pick the ordinal suffix.
     */
    public String dayOfMonth;
    public int temperature;
    public Date now;
    public Calendar calendar;
    public SimpleDateFormat dayFormat;
    public boolean running = false;
    public String monthText = "";
    public String dayName  = "";
    public String amPm = "";
    public String timeText  = "";

    public DigitalWeatherView(Context context, WidgetConfig widgetConfig, boolean firstUsePage, boolean previewMode) {
        super(context, widgetConfig);

        this.context = context;
        this.previewMode = previewMode;

        linePaint = new Paint(1);
        textPaint = new TextPaint(1);
        path = new Path();
        weather = AppServices.get().data;
        timeRect = new RectF();
        dateRect = new RectF();
        tempRect = new RectF();
        now = new Date();
        calendar = Calendar.getInstance();
        dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        // All three typefaces are loaded from the app assets once per view and reused on every
        // draw.
        boldFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp3.ttf"), Typeface.BOLD);
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/tp26.ttf");
        labelFont = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp11.ttf"), Typeface.BOLD);

        // Starts at "0" so the parseInt in onDraw succeeds before updateTime has run; such a draw
        // shows "0th".
        dayOfMonth = "0";
        // Preview instances show fixed sample values, such as "7°C" and "30th", and never register
        // for touch or start the refresh.
        if (previewMode) {
            unit = "C";
            temperature = 7;
            currentTemp = temperature+"°" + unit;
            condition = "Clouds";
            city = "New York";

            maxTemp = 30 +"°" + unit;
            minTemp = 5 +"°" + unit;
            monthText = "JUL";
            timeText = "12:10AM";
            dayOfMonth = "30";
            dayName = "saturday";
        }
        else{
            setOnTouchListener(this);
        }
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onRefresh() {
        // Data is reloaded before the time so both sets of fields are current for the redraw that
        // follows; invalidate is skipped while detached.
        loadWeather();
        updateTime();
        if (running)
            invalidate();
    }

    @Override
    public final void onReload() {
        loadWeather();
        updateTime();
        if (running)
            invalidate();
    }

    @Override
    public final void onUpdate() {
        loadWeather();
        updateTime();
        if (running)
            invalidate();
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {

    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.DIGITAL_CLOCK;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!previewMode) {
            running = true;
            // The first refresh is posted 350 ms after attach on a Handler bound to the current
            // thread's looper; preview widgets get none.
            new Handler().postDelayed(new WidgetRefresh(this, 23), 350L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing running here means callbacks arriving after detach stop requesting redraws.
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF bounds = this.bounds;
        // bounds is reset to the current view size on every draw, so all three rectangles and
        // every text size below scale with the widget.
        bounds.set(0.0F, 0.0F, getWidth(), getHeight());

        RectF timeRect = this.timeRect;
        timeRect.left = bounds.width() * 0.05F;
        timeRect.top = bounds.height() * 0.5F;
        timeRect.right = m_2.A(bounds, 0.9F, timeRect.left);
        // timeRect starts halfway down the view and carries the weather lines, dateRect starts at
        // the top edge, and tempRect is a strip near the top right that carries the time.
        timeRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.3F, timeRect.top);

        RectF dateRect = this.dateRect;
        dateRect.left = bounds.width() * 0.05F;
        dateRect.top = 0.0F;
        dateRect.right = m_2.A(bounds, 0.9F, dateRect.left);
        dateRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.5F, dateRect.top);

        RectF tempRect = this.tempRect;
        tempRect.left = bounds.width() * 0.7F;
        tempRect.top = bounds.height() * 0.05F;
        tempRect.right = m_2.A(bounds, 0.25F, tempRect.left);
        tempRect.bottom = GeometryUtils.fractionFromTop(bounds, 0.1F, tempRect.top);

        TextPaint temp = textPaint;
        temp.setAntiAlias(true);
        temp.setColor(Color.parseColor("#ffffff"));
        temp.setStyle(Paint.Style.FILL);
        // textPaint is shared by every text run in this draw, so each block sets size, alignment
        // and typeface again before drawing.
        temp.setTextAlign(Paint.Align.RIGHT);
        temp.setTypeface(boldFont);

        linePaint.setColor(Color.parseColor("#12a7a4"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.reset();
        linePaint.setAntiAlias(true);

        // The three sentences share one horizontal path across timeRect's middle and differ only
        // in the vertical offset given to drawTextOnPath, which shifts text off the path; with
        // right alignment, each ends at the path's right end.
        temp.setTextSize(timeRect.height() * 0.18F);
        path.reset();
        path.moveTo(m_2.A(timeRect, 0.01F, timeRect.left), timeRect.centerY());
        path.lineTo(m_2.w(timeRect, 0.01F, timeRect.right), timeRect.centerY());
        canvas.drawTextOnPath("temperature in " + city + " is " + currentTemp, path, 0.0F, GeometryUtils.topBaseline(timeRect, 0.3F, GeometryUtils.scaledHeight(timeRect, 0.18F, 3.0F)), temp);

        path.reset();
        path.moveTo(m_2.A(timeRect, 0.01F, timeRect.left), timeRect.centerY());
        path.lineTo(m_2.w(timeRect, 0.01F, timeRect.right), timeRect.centerY());
        canvas.drawTextOnPath("Weather condition is " + condition, path, 0.0F, GeometryUtils.scaledHeight(timeRect, 0.18F, 3.0F), temp);

        path.reset();
        path.moveTo(m_2.A(timeRect, 0.01F, timeRect.left), timeRect.centerY());
        path.lineTo(m_2.w(timeRect, 0.01F, timeRect.right), timeRect.centerY());
        canvas.drawTextOnPath(" maximum temp is " + maxTemp + " and minimum is " + minTemp, path, 0.0F, GeometryUtils.fractionFromTop(timeRect, 0.3F, GeometryUtils.scaledHeight(timeRect, 0.18F, 3.0F)), temp);

        linePaint.setColor(Color.parseColor("#ffffff"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4.0F);

        temp.setColor(Color.parseColor("#ffffff"));
        temp.setStyle(Paint.Style.FILL);
        temp.setTextSize(dateRect.height() * 0.01F);
        temp.setTextAlign(Paint.Align.CENTER);
        temp.setTypeface(labelFont);
        temp.setLetterSpacing(0.05F);

        linePaint.setStrokeWidth(6.0F);
        // linePaint's white stroke settings from above apply here, with a width of 6.
        canvas.drawLine(m_2.A(dateRect, 0.01F, dateRect.left), GeometryUtils.fractionFromTop(dateRect, 0.1F, dateRect.centerY()), m_2.w(dateRect, 0.01F, dateRect.right), GeometryUtils.fractionFromTop(dateRect, 0.1F, dateRect.centerY()), linePaint);
        temp.setTextSize(dateRect.height() * 0.45F);
        temp.setTextAlign(Paint.Align.LEFT);
        path.reset();
        path.moveTo(m_2.A(dateRect, 0.01F, dateRect.left), dateRect.top + (dateRect.height() / 3.0F));
        path.lineTo(dateRect.right, dateRect.top + (dateRect.height() / 3.0F));
        // Upper-casing uses Locale.ROOT so the month text does not depend on the device locale's
        // case rules.
        canvas.drawTextOnPath(monthText.toUpperCase(Locale.ROOT), path, 0.0F, GeometryUtils.scaledHeight(dateRect, 0.45F, 3.0F), temp);
        temp.setTextSize(dateRect.height() * 0.125F);
        temp.setTextAlign(Paint.Align.RIGHT);

        path.reset();
        path.moveTo(dateRect.left, GeometryUtils.scaleY(dateRect, 4.0F, 10.0F, dateRect.top));
        path.lineTo(m_2.w(dateRect, 0.01F, dateRect.right), GeometryUtils.scaleY(dateRect, 4.0F, 10.0F, dateRect.top));
        // English ordinal suffix for the day of the month
        String suffix;
        // Example: 1, 21 and 31 give "st"; 2 and 22 give "nd"; 3 and 23 give "rd". Every other
        // day, including 11, 12 and 13, falls to "th", so the twelfth reads "12th".
        switch (Integer.parseInt(dayOfMonth)) {
            case 1:
                suffix = "st";
                break;
            case 2:
                suffix = "nd";
                break;
            case 3:
                suffix = "rd";
                break;
            case 21:
                suffix = "st";
                break;
            case 22:
                suffix = "nd";
                break;
            case 23:
                suffix = "rd";
                break;
            case 31:
                suffix = "st";
                break;
            default:
                suffix = "th";
        }

        canvas.drawTextOnPath(dayOfMonth + suffix, path, 0.0F, GeometryUtils.scaledHeight(dateRect, 0.125F, 3.0F), temp);
        // Letter spacing goes back to zero so the weekday and time are drawn without the spacing
        // used for the month and day.
        temp.setLetterSpacing(0.0F);
        temp.setTextSize(dateRect.height() * 0.3F);
        temp.setTextAlign(Paint.Align.LEFT);
        temp.setTypeface(regularFont);
        path.reset();

        path.moveTo(m_2.A(dateRect, 0.01F, dateRect.left), dateRect.top + (dateRect.height()* 0.75F));
        path.lineTo(dateRect.right, dateRect.top + (dateRect.height()* 0.75F));
        canvas.drawTextOnPath(dayName, path, 0.0F, GeometryUtils.scaledHeight(dateRect, 0.3F, 3.0F), temp);
        // The time string is sized from tempRect's height and right-aligned, so it ends where its
        // path ends.
        temp.setTextSize(tempRect.height() * 0.65F);
        temp.setTextAlign(Paint.Align.RIGHT);
        temp.setTypeface(labelFont);
        path.reset();
        path.moveTo(tempRect.left, tempRect.centerY());
        path.lineTo(m_2.w(dateRect, 0.01F, tempRect.right), tempRect.centerY());
        canvas.drawTextOnPath(timeText, path, 0.0F, GeometryUtils.scaledHeight(tempRect, 0.65F, 3.0F), temp);

        drawOverlay(canvas);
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

                // The down point, not the up point, decides the target. tempRect is tested first,
                // then dateRect, then timeRect, so where rectangles overlap the earlier one wins,
                // and each break leaves the switch before further checks.
                if (LauncherUtils.isWithinTapDistance(touchX, X, touchY, Y, false, false)) {
                    if (touchX > tempRect.left && touchX < tempRect.right) {
                        if (touchY > tempRect.top && touchY < tempRect.bottom) {

                            LauncherUtils.openAlarms(context);
                            break;
                        }
                    }
                    if (touchX > dateRect.left && touchX < dateRect.right) {
                        if (touchY > dateRect.top && touchY < dateRect.bottom) {

                            LauncherUtils.openCalendar();
                            break;
                        }
                    }
                    if (touchX > timeRect.left && touchX < timeRect.right) {
                        if (touchY > timeRect.top && touchY < timeRect.bottom) {

                            LauncherUtils.openWeather();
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


    /**
     * Reads all values from weather on each call. With unit "C" in any case, numbers are shown as
     * stored, so 7 gives "7°C"; otherwise each passes through LauncherUtils.computeScale before
     * the unit is appended.
     */
    public final void loadWeather() {
        unit = weather.getUnit();
        city = weather.getCity();
        condition = weather.getCondition();
        temperature = weather.getTemperature();

        if ("C".equalsIgnoreCase(unit)) {
            currentTemp = temperature + "°" + unit;
            maxTemp = weather.getMaxTemperature() + "°" + unit;
            minTemp = weather.getMinTemperature() + "°" + unit;
        }else {
            currentTemp = LauncherUtils.computeScale(temperature) + "°" + unit;
            maxTemp = LauncherUtils.computeScale(weather.getMaxTemperature()) + "°" + unit;
            minTemp = LauncherUtils.computeScale(weather.getMinTemperature()) + "°" + unit;
        }
    }

    public final void updateTime() {
        // Day name, short month and day of month come from LauncherUtils.formatCurrentDate with
        // these pattern letters; dayOfMonth feeds the ordinal switch in onDraw.
        dayName = LauncherUtils.formatCurrentDate("EEEE");
        monthText = LauncherUtils.formatCurrentDate("MMM");
        dayOfMonth = LauncherUtils.formatCurrentDate("d");

        now = new Date();
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // lastDay and currentDay are formatted from two clock readings taken moments apart, so
        // they differ only when midnight passes between them; the view is then invalidated whether
        // or not running is set.
        calendar.setTimeInMillis(System.currentTimeMillis());
        dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
        lastDay = dayFormat.format(calendar.getTime());
        calendar.setTime(now);
        String currentDay = dayFormat.format(calendar.getTime());
        if (lastDay != null) {
            boolean isDifferent = !lastDay.trim().equals(currentDay.trim());
            if (isDifferent) {
                invalidate();
            }
        }

        boolean is24Hour = android.text.format.DateFormat.is24HourFormat(context);

        // Example at 14:05: the 24-hour setting builds the pattern "HH:mm ", giving "14:05 " with
        // a trailing space. The 12-hour setting builds "hh:mm aa", giving "02:05 PM" in an English
        // locale.
        if (is24Hour) {
            timePattern = "HH";
            amPm = "";
        } else {
            timePattern = "hh";
            amPm = "aa";
        }
        String timePatternFinal = timePattern + ":mm " + amPm;
        timeText = LauncherUtils.formatCurrentDate(timePatternFinal);
    }
}
