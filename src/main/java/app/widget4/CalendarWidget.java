/*
 * Draws a calendar widget: the weekday and month names stacked above a larger, bolder day of the
 * month with a rounded underline, all sized from the view's dimensions on each draw. onUpdate
 * fills the three strings from LauncherUtils.formatCurrentDate and redraws only while the
 * refreshing flag is set. onAttachedToWindow sets that flag and onDetachedFromWindow clears it. A
 * preview instance shows fixed sample text and gets no touch listener or update task. Outside edit
 * mode, a tap that starts inside the text area opens the calendar.
 */
package app.widget4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import app.font.callback.TypefaceUpdateListener;
import app.clockwidget.ViewUpdateTask;
import geometry.GeometryUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import app.graphics.PathBuilder;
import widget.BaseWidget;
import widget.WidgetType;

public final class CalendarWidget extends BaseWidget implements TypefaceUpdateListener {
   /**
    * Position of the last ACTION_DOWN. On ACTION_UP, onTouch compares it with the release point
    * and tests it against layoutBounds.
    */
   public float touchDownX;
   public float touchDownY;

   /**
    * These stay empty until onUpdate runs or preview mode fills them. Until then a live widget
    * draws empty text.
    */
   public String dayName = "";
   public String monthName = "";
   public String dayNumber = "";

   /**
    * Text area that every onDraw recomputes and onTouch reads, so taps are tested against the area
    * from the last draw. Before the first draw it is all zero, so no tap can pass the strict
    * bounds checks.
    */
   public final RectF layoutBounds;
   public final Path textPath;
   public final TextPaint textPaint;
   public final Paint linePaint;
   /**
    * Holds one hex RGB string. The draw code prefixes a two-digit alpha to it, forming the
    * #AARRGGBB strings passed to Color.parseColor.
    */
   public final String[] colorArray;
   public final Typeface typeface;
   public final Rect textBounds;

   public final boolean preview;
   /**
    * Set only while a non-preview widget is attached to a window. onUpdate redraws only while it
    * is true.
    */
   public boolean refreshing = false;


   public CalendarWidget(Context context, WidgetConfig widgetConfig, boolean flag, boolean preview) {
      super(context, widgetConfig);
      this.context = context;
      this.preview = preview;
      this.textPaint = new TextPaint(1);
      this.linePaint = new Paint(1);
      this.textPath = new Path();
      this.layoutBounds = new RectF();
      this.textBounds = new Rect();
      this.colorArray = new String[] {"000000"};
      // The typeface is loaded from the app assets once per widget. onDraw reuses it and derives a
      // bold version for the day number on each draw.
      this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf");
      // Preview widgets keep fixed sample strings and ignore touches. Live widgets register
      // themselves as their own touch listener.
      if(preview) {
         this.dayName = "Tuesday";
         this.monthName = "September";
         this.dayNumber = "08";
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
   public final void onUpdate() {
      // The strings are replaced even when refreshing is false, but the view is redrawn only while
      // it is attached.
      this.dayName = LauncherUtils.formatCurrentDate("EEEE");
      this.monthName = LauncherUtils.formatCurrentDate("MMMM");
      this.dayNumber = LauncherUtils.formatCurrentDate("dd");
      if(this.refreshing) {
         this.invalidate();
      }

   }

   @Override
   public final void setWidgetType() {
      this.widgetType = WidgetType.CALENDER;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Previews get no update task, so their sample text stays in place. Live widgets post the
      // task 350 ms after attach.
      if(!this.preview) {
         this.refreshing = true;
         (new Handler()).postDelayed(new ViewUpdateTask(this, 1), 350L);
      }

   }

   @Override
   public final void onDetachedFromWindow() {
      // The flag is cleared before the base detach, so a later onUpdate changes the text without
      // invalidating a detached view.
      this.refreshing = false;
      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // bounds is the whole view. layoutBounds starts 5% in from the left and spans the full
      // height. For a 400x200 view, left is 20 and the layout height is 200.
      this.bounds.set(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      this.layoutBounds.left = this.bounds.width() * 0.05F;
      this.layoutBounds.top = 0.0F;
      this.layoutBounds.right = m_2.A(this.bounds, 0.6F, this.layoutBounds.left);
      this.layoutBounds.bottom = this.bounds.height() + this.layoutBounds.top;
      m_2.u(new StringBuilder("#CC"), this.colorArray[0], this.textPaint);
      this.textPaint.setStyle(Paint.Style.FILL);
      // The name lines use 20% of the layout height, which is 40 px in the 400x200 example. The
      // day number later uses 28%, which is 56 px.
      this.textPaint.setTextSize(this.layoutBounds.height() * 20.0F / 100.0F);
      this.textPaint.setTextAlign(Paint.Align.LEFT);
      this.textPaint.setTypeface(this.typeface);
      // The path is a horizontal line along the layout top. Positive vertical offsets in
      // drawTextOnPath place each baseline below it, so the scaledHeight arguments 20, 45 and 81
      // of 100 order the lines top to bottom.
      this.textPath.reset();
      this.textPath.moveTo(this.layoutBounds.left, this.layoutBounds.top);
      this.textPath.lineTo(this.layoutBounds.right, this.layoutBounds.top);
      canvas.drawTextOnPath(this.dayName, this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 20.0F, 100.0F), this.textPaint);
      canvas.drawTextOnPath(this.monthName, this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 45.0F, 100.0F), this.textPaint);
      this.textPaint.setColor(Color.parseColor("#99" + this.colorArray[0]));
      this.textPaint.setTypeface(Typeface.create(this.typeface, 1));
      this.textPaint.setTextSize(this.layoutBounds.height() * 28.0F / 100.0F);
      canvas.drawTextOnPath(this.dayNumber, this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 81.0F, 100.0F), this.textPaint);
      // The day number is measured after the switch to the bold 28% size, so the underline width
      // matches the digits as drawn.
      this.textPaint.getTextBounds(this.dayNumber, 0, this.dayNumber.length(), this.textBounds);
      this.linePaint.setColor(Color.parseColor("#80" + this.colorArray[0]));
      this.linePaint.setStyle(Paint.Style.FILL);
      // The stroke is 5% of the layout height, 10 px for a 200 px height. The round cap extends
      // each end of the line by half the stroke width.
      this.linePaint.setStrokeWidth(this.layoutBounds.height() * 0.05F);
      this.linePaint.setStrokeCap(Paint.Cap.ROUND);
      // underline below the day number, as wide as its text
      canvas.drawLine(m_2.A(this.layoutBounds, 0.02F, this.layoutBounds.left), PathBuilder.pointY(this.layoutBounds, 5.0F, 100.0F, this.layoutBounds.bottom), this.layoutBounds.left + (float)this.textBounds.width(), PathBuilder.pointY(this.layoutBounds, 5.0F, 100.0F, this.layoutBounds.bottom), this.linePaint);
      // This is called last, so whatever it draws lands over the text and underline.
      this.drawOverlay(canvas);
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean handled = false;
      // In edit mode the base class handles the touch. Every other path leaves handled false, so
      // the event is not consumed here.
      if(Launcher.instance.getBaseView().getInEditMode()) {
         handled = super.onTouch(view, event);
      } else {
         boolean result;
         switch(event.getAction()) {
         // ACTION_DOWN only records the start point.
         case 0:
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
            result = handled;
            break;
         case 1:
            float downX = this.touchDownX;
            float downY = this.touchDownY;
            result = handled;
            // a tap that started inside the layout bounds opens the calendar
            if(LauncherUtils.isWithinTapDistance(downX, event.getX(), downY, event.getY(), false, false)) {
               result = handled;
               // The start point, not the release point, must lie strictly inside layoutBounds. A
               // touch exactly on an edge does not open the calendar.
               if(this.touchDownX > this.layoutBounds.left) {
                  result = handled;
                  if(this.touchDownX < this.layoutBounds.right) {
                     result = handled;
                     if(this.touchDownY > this.layoutBounds.top) {
                        result = handled;
                        if(this.touchDownY < this.layoutBounds.bottom) {
                           LauncherUtils.openCalendar();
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
}
