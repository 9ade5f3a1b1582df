/*
 * Draws a clock widget with the hour as outlined digits, the minutes spelled out in words below
 * it, and the weekday and date underneath. Taps on the time area open the alarms and taps on the
 * date area open the calendar. onRefresh and onUpdate rebuild all four strings through
 * updateTimeText and LauncherUtils, but repaint only while the attached flag is set.
 * onAttachedToWindow sets that flag and onDetachedFromWindow clears it. onDraw recomputes the hour
 * and date rectangles from the current size on every pass, and onTouch hit-tests against them, so
 * touch handling depends on the most recent draw. A preview instance keeps fixed sample text, is
 * never marked attached and registers no touch listener.
 */
package app.clock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
import app.font.callback.TypefaceUpdateListener;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import geometry.GeometryUtils;

import widget.BaseWidget;
import widget.WidgetType;

public final class DigitalClockView
extends BaseWidget
implements TypefaceRefreshListener,
TypefaceUpdateListener {

   /**
    * Set once in the constructor; when true the view shows sample text and skips both touch
    * handling and the delayed refresh posted on attach.
    */
   public final boolean isPreview;
   public final TextPaint paint;
   /**
    * Gates invalidate() in onRefresh and onUpdate, so text updates that arrive while the view is
    * off-window change the strings without asking for a redraw.
    */
   public boolean attached;
   /**
    * Created lazily on the first updateTimeText call and reset to the current time on each later
    * call.
    */
   public Calendar calendar;
   public float downX;
   public float downY;
   /**
    * Rebuilt at the start of every onDraw and read by onTouch, so a tap is tested against the
    * layout from the last frame that was drawn.
    */
   public final RectF hourBounds;
   public String hourText;
   public String minuteText;
   public String hourFormat;
   public String dateText;
   public String weekdayText;
   /**
    * Scratch drawing origin, first set to the hour box centre and then moved to the date box
    * centre within the same onDraw.
    */
   public float textCenterX;
   public float textCenterY;
   public final RectF dateBounds;
   public final Typeface hourTypeface;
   public final Typeface minuteTypeface;
   public final Typeface dayTypeface;
   public final Typeface dateTypeface;


   /**
    * The strings start out empty so onDraw can draw before the first refresh without a null; a
    * preview overwrites them straight away with fixed sample text.
    */
   public DigitalClockView(Context context, WidgetConfig widgetConfig, boolean supportsPalette, boolean isPreview) {
      super(context, widgetConfig);
      hourText = "";
      minuteText = "";
      hourFormat = "";
      dateText = "";
      weekdayText = "";
      attached = false;
      this.context = context;
      this.isPreview = isPreview;
      // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so all text is drawn antialiased.
      paint = new TextPaint(1);
      hourBounds = new RectF();
      dateBounds = new RectF();
      hourTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/tp4.ttf");
      minuteTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/tp12.ttf");
      dayTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/tp20.ttf");
      dateTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/tp1.ttf");

      if (isPreview) {
         hourText = "9";
         minuteText = "three";
         dateText = "10 SEP. 2023";
         weekdayText = "WEDNESDAY";
      } else {
         setOnTouchListener(this);
      }
   }


   @Override
   public final void onReset() {
   }

   @Override
   public final void onTypefaceChanged(Typeface typeface) {
   }

   /**
    * Same work as onUpdate: it refreshes the time and both date strings, then invalidates only
    * when attached.
    */
   @Override
   public final void onRefresh() {
      updateTimeText();
      dateText = LauncherUtils.formatCurrentDate("dd MMM. yyyy");
      weekdayText = LauncherUtils.formatCurrentDate("EEEE");
      if (attached) {
         invalidate();
      }

   }


   @Override
   public final void onUpdate() {
      updateTimeText();
      dateText = LauncherUtils.formatCurrentDate("dd MMM. yyyy");
      weekdayText = LauncherUtils.formatCurrentDate("EEEE");
      if (attached) {
         invalidate();
      }
   }

   @Override
   public final void setWidgetType() {
      widgetType = WidgetType.DIGITAL_CLOCK;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (!isPreview) {
         // Only non-preview views are marked attached, which is what lets later refreshes trigger
         // a redraw; the refresh posted here is delayed by 350 ms.
         attached = true;
         (new Handler()).postDelayed(new widget.WidgetRefresh(this, 21), 350L);
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      // Cleared before the superclass detach so that a refresh arriving during or after detachment
      // no longer invalidates.
      attached = false;
      super.onDetachedFromWindow();
   }


   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // bounds is the inherited rectangle; all later positions are derived from it as fractions.
      // For example, on a 400 px wide view the hour box starts at x = 60 and the date box at x =
      // 80.
      bounds.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      hourBounds.left = 0.15F * bounds.width();
      hourBounds.top = 0.0F;
      hourBounds.right = m_2.A(bounds, 0.7F, hourBounds.left);
      hourBounds.bottom = GeometryUtils.fractionFromTop(bounds, 0.6F, hourBounds.top);
      // The date box starts at 60% of the height, just below the hour area, and is narrower on the
      // left side than the hour box.
      dateBounds.left = 0.2F * bounds.width();
      dateBounds.top = 0.6F * bounds.height();
      dateBounds.right = m_2.A(bounds, 0.6F, dateBounds.left);
      dateBounds.bottom = GeometryUtils.fractionFromTop(bounds, 0.2F, dateBounds.top);
      textCenterX = hourBounds.centerX();
      textCenterY = hourBounds.centerY();
      Paint.Align textAlignCenter = Paint.Align.CENTER;
      Paint.Style fillStyle = Paint.Style.FILL;
      paint.setTextAlign(textAlignCenter);
      paint.setColor(Color.parseColor("#000000"));
      paint.setTypeface(hourTypeface);
      // Hour digits are sized at 80% of the hour box height and drawn as outlines whose stroke is
      // 1.5% of that height. On a 200 px tall box that gives 160 px text with a 3 px stroke.
      paint.setTextSize(hourBounds.height() * 0.8F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(hourBounds.height() * 0.015F);
      canvas.drawText(hourText, textCenterX, GeometryUtils.fractionFromTop(hourBounds, 0.25F, textCenterY), paint);
      paint.setTextSize(hourBounds.height() * 0.375F);
      // The paint is shared across all four draws, so the stroke style used for the hour has to be
      // switched back to fill before the minute words are drawn.
      paint.setStyle(fillStyle);
      paint.setTypeface(minuteTypeface);
      canvas.drawText(minuteText, textCenterX, GeometryUtils.fractionFromTop(hourBounds, 0.3F, textCenterY), paint);
      textCenterX = dateBounds.centerX();
      textCenterY = dateBounds.centerY();
      paint.setTypeface(dayTypeface);
      paint.setStyle(fillStyle);
      paint.setColor(Color.parseColor("#000000"));
      paint.setTextSize(dateBounds.height() * 0.55F);
      paint.setTextAlign(textAlignCenter);
      // Wide letter spacing is applied only to the weekday and date lines.
      paint.setLetterSpacing(0.03F);
      canvas.drawText(weekdayText.toUpperCase(), textCenterX, GeometryUtils.fractionFromTop(dateBounds, 0.05F, textCenterY), paint);
      // The alpha byte BF (191 of 255) draws the date in roughly 75% opaque black, lighter than
      // the weekday above it.
      paint.setColor(Color.parseColor("#BF000000"));
      paint.setTextSize(dateBounds.height() * 0.25F);
      paint.setTypeface(Typeface.create(dateTypeface, Typeface.BOLD));
      paint.setLetterSpacing(0.12F);
      canvas.drawText(dateText.toUpperCase(), textCenterX, GeometryUtils.fractionFromTop(dateBounds, 0.4F, textCenterY), paint);
      // Resets spacing so the next frame's hour and minute draws, which never set spacing
      // themselves, are not drawn with the 0.12 spacing left over from the date.
      paint.setLetterSpacing(0.0F);
      drawOverlay(canvas);
   }

   /**
    * In launcher edit mode the event goes to the superclass handler; otherwise it handles down and
    * up itself and always returns false.
    */
   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      Launcher.sharedLock.getClass();
      if (Launcher.instance.getBaseView().getInEditMode()) {
         return super.onTouch(v, event);
      } else {
         switch(event.getAction()) {
            // Action 0 is ACTION_DOWN; the press position is stored here and compared with the
            // lift position on ACTION_UP (case 1).
            case 0:
               downX = event.getX();
               downY = event.getY();
               break;
            case 1:
               float upX = event.getX();
               float upY = event.getY();
               // The hit test uses the down position, not the up position. Both box checks are
               // strict, so a press exactly on an edge opens nothing, and the hour box is checked
               // first and wins where the two boxes overlap.
               if (LauncherUtils.isWithinTapDistance(
                       downX, upX, downY, upY, false, false)) {
                  // A tap on the time opens the alarms, a tap on the date opens the calendar.
                  if (downX > hourBounds.left && downX < hourBounds.right
                          && downY > hourBounds.top && downY < hourBounds.bottom) {
                     LauncherUtils.openAlarms(context);
                     break;
                  }

                  if (downX > dateBounds.left && downX < dateBounds.right
                          && downY > dateBounds.top && downY < dateBounds.bottom) {
                     LauncherUtils.openCalendar();
                     break;
                  }
               }
               break;
            default:
               break;
         }

         return false;
      }
   }

   // Updates the hour digits and spells out the minutes as words.
   public final void updateTimeText() {
      if (calendar == null) {
         calendar = Calendar.getInstance();
      }

      calendar.setTimeInMillis(System.currentTimeMillis());
      // Follows the device 12/24-hour setting: "H" gives 0–23 and "h" gives 1–12, both without a
      // leading zero.
      if (DateFormat.is24HourFormat(context)) {
         hourFormat = "H";
      } else {
         hourFormat = "h";
      }

      hourText = LauncherUtils.formatCurrentDate(hourFormat);
      // "mm" yields 00–59, so minutes is always in range for the word tables below.
      int minutes = Integer.parseInt(LauncherUtils.formatCurrentDate("mm"));
      String[] onesDigits = new String[]{"one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
      String[] tensDigits = new String[]{"twenty", "thirty", "forty", "fifty"};
      String minuteWords;
      // Zero minutes is a special case that shows the fixed word instead of looking anything up.
      if (minutes == 0) {
         minuteWords = "zerominute";
      } else {
         String tensWord = "";
         String onesWord = "";
         // Minutes 1 to 19 map straight into the word table and return early, leaving minuteWords
         // unused.
         if (minutes <= 19) {
            for (int number = 1; number <= 19; ++number) {
               if (number == minutes) {
                  minuteText = onesDigits[number - 1];
                  return;
               }
            }
         } else {
            // For 20–59 the value is split into digits. For 45, tens = 4 picks tensDigits[2]
            // ("forty") and ones = 5 picks onesDigits[4] ("five"). Tens is always 2–5 here, which
            // keeps digit - 2 inside the four-entry table.
            int ones = minutes % 10;
            int tens = minutes / 10;
            for (int digit = 1; digit <= 9; ++digit) {
               if (digit == tens) {
                  tensWord = tensDigits[digit - 2];
               }

               if (digit == ones) {
                  onesWord = onesDigits[digit - 1];
               }
            }
         }

         // When the ones digit is 0 (for example 30), onesWord stays empty and only the tens word
         // carries content into the join.
         minuteWords = GeometryUtils.joinWords(tensWord, onesWord);
      }

      minuteText = minuteWords;


   }
}
