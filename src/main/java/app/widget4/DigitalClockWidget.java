/*
 * Draws a digital clock in one of two layouts, picked by the variant number given at construction.
 * Variant 0 draws the hour text large in a colour taken from state, with the minutes and the AM/PM
 * text placed around it. Every other variant draws the whole time centred on a filled rounded
 * rectangle, with the AM/PM marker to its right. updateTime fills the text fields from the current
 * time and the system 12/24-hour setting, and onRefresh calls it and then redraws only while
 * refreshing is set. onAttachedToWindow and onDetachedFromWindow set and clear that flag. Outside
 * edit mode, a tap that starts inside the drawn area opens the alarms.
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
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import java.util.Calendar;

import app.font.callback.TypefaceRefreshListener;
import app.clockwidget.ViewUpdateTask;
import geometry.GeometryUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import widget.BaseWidget;
import widget.WidgetType;

public final class DigitalClockWidget extends BaseWidget implements TypefaceRefreshListener {
    /**
     * Kept for the 12/24-hour check in updateTime and for LauncherUtils.openAlarms.
     */
    public final Context context;

    public final RectF layoutBounds;
    public final Path textPath;
    public final TextPaint textPaint;
    public final Paint linePaint;
    /**
     * For variant 0 the constructor sets this to a one-entry String[] colour. For other variants
     * it starts null, and updateTime later stores its Calendar here. Only the variant-0 draw reads
     * it, and it casts it to String[].
     */
    public Object state;

    public final Rect textBounds;

    public float touchDownX;

    public float touchDownY;

    /**
     * The roles of these fields differ by variant. For variant 0, timeText is the hour and
     * hourText the minutes with a leading space. For other variants, timeText is the whole time
     * and hourText holds the pattern letters HH or hh.
     */
    public String timeText = "";
    public String meridiemText = "";
    public String hourText = "";

    /**
     * 0 picks the large-digit layout and any other value picks the rounded-rectangle layout. It is
     * fixed at construction because every method branches on it.
     */
    public final int variant;
    public final boolean preview;
    public boolean refreshing = false;
    public final Typeface typeface;

    public DigitalClockWidget(int variant, Context context, WidgetConfig widgetConfig, boolean flag, boolean preview) {
        super(context, widgetConfig);
        this.variant = variant;
        // Every variant but 0 takes this first branch, as the other methods test for 0. Variant 0
        // falls to default, which sets state to the colour array that its draw needs.
        switch (variant == 0 ? 0 : 1) {
            case 1:
                this.preview = preview;
                this.context = context;
                this.textPaint = new TextPaint(1);
                this.linePaint = new Paint(1);
                this.textPath = new Path();
                this.textBounds = new Rect();
                this.layoutBounds = new RectF();
                this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp3.ttf");
                if (this.preview) {
                    // The preview sample is the full time in one string, because this variant
                    // draws it as a single piece.
                    this.timeText = "09" + ":" + "36";
                    this.meridiemText = "AM";
                } else {
                    this.setOnTouchListener(this);
                }

                return;
            default:
                this.refreshing = false;
                this.timeText = "";
                this.hourText = "";
                this.meridiemText = "";
                this.preview = preview;
                this.context = context;
                this.textPaint = new TextPaint(1);
                this.linePaint = new Paint(1);
                this.textPath = new Path();
                this.layoutBounds = new RectF();
                this.state = new String[]{"000000"};
                // Variant 0 loads a different font and makes it bold once here. The other variant
                // derives its bold typeface on each draw.
                this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp1.ttf"), 1);
                this.textBounds = new Rect();
                if (this.preview) {
                    // The preview splits the sample between timeText and hourText, because this
                    // variant draws them as separate pieces.
                    this.timeText = "09";
                    this.hourText = "36";
                    this.meridiemText = "AM";
                } else {
                    this.setOnTouchListener(this);
                }

                return;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onRefresh() {
        // Both branches do the same thing: refresh the text, then redraw only while attached.
        switch (variant) {
            case 0:
                this.updateTime();
                if (this.refreshing) {
                    this.invalidate();
                }

                return;
            default:
            this.updateTime();
            if (this.refreshing) {
                this.invalidate();
            }
        }
    }

    @Override
    public final void setWidgetType() {
        switch (variant) {
            case 0:
                this.widgetType = WidgetType.DIGITAL_CLOCK;
                break;
            default:
            this.widgetType = WidgetType.DIGITAL_CLOCK;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // The branches differ only in the second argument to ViewUpdateTask: 5 for non-zero
        // variants and 2 for variant 0. In both, the task is posted 350 ms after attach and only
        // for non-preview widgets.
        switch (variant) {
            default:
                super.onAttachedToWindow();
                if (!this.preview) {
                    this.refreshing = true;
                    (new Handler()).postDelayed(new ViewUpdateTask(this, 5), 350L);
                }

                return;
            case 0:
            super.onAttachedToWindow();
            if (!this.preview) {
                this.refreshing = true;
                (new Handler()).postDelayed(new ViewUpdateTask(this, 2), 350L);
            }

            return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // In both branches the flag is cleared before the base detach, so a later onRefresh
        // updates the text without invalidating.
        switch (variant) {
            case 0:
                this.refreshing = false;
                super.onDetachedFromWindow();
                break;
            default:
            this.refreshing = false;
            super.onDetachedFromWindow();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            default:
                super.onDraw(canvas);
                this.bounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
                // In the non-zero layout, left is 15% of the view width and top is 30% of its
                // height. For a 400x200 view both come to 60.
                this.layoutBounds.left = this.bounds.width() * 0.15F;
                this.layoutBounds.top = this.bounds.height() * 0.3F;
                this.layoutBounds.right = m_2.A(this.bounds, 0.65F, this.layoutBounds.left);
                this.layoutBounds.bottom = GeometryUtils.fractionFromTop(this.bounds, 0.5F, this.layoutBounds.top);
                this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                this.linePaint.setColor(Color.parseColor("#36b0ac"));
                // The corner radius is 15% of the layout height on both axes.
                canvas.drawRoundRect(this.layoutBounds, this.layoutBounds.height() * 0.15F, this.layoutBounds.height() * 0.15F, this.linePaint);
                this.textPaint.setColor(Color.parseColor("#e6e6e6"));
                this.textPaint.setStyle(Paint.Style.FILL);
                this.textPaint.setTypeface(Typeface.create(this.typeface, 1));
                // Letter spacing is measured in ems, so 0.1 adds a tenth of the text size between
                // letters.
                this.textPaint.setLetterSpacing(0.1F);
                this.textPaint.setTextAlign(Paint.Align.CENTER);
                // The meridiem is measured before the size change below, so it uses whatever size
                // the paint holds at this point. The time is then drawn at half the layout height.
                this.textPaint.getTextBounds(this.meridiemText, 0, this.meridiemText.length(), this.textBounds);
                this.textPaint.setTextSize(this.layoutBounds.height() * 0.5F);
                // The path runs along the layout's vertical centre, between x positions computed
                // from the layout edges. With CENTER alignment, each string is centred on the path
                // and then moved by its horizontal offset.
                this.textPath.reset();
                this.textPath.moveTo(m_2.A(this.layoutBounds, 0.015F, this.layoutBounds.left), this.layoutBounds.centerY());
                this.textPath.lineTo(m_2.w(this.layoutBounds, 0.015F, this.layoutBounds.right), this.layoutBounds.centerY());
                // The horizontal offset is built from the negated half-width of the meridiem text.
                canvas.drawTextOnPath(this.timeText, this.textPath, m_2.w(this.layoutBounds, 0.025F, -((float) this.textBounds.width() / 2.0F)), GeometryUtils.scaledHeight(this.layoutBounds, 0.5F, 3.0F), this.textPaint);
                // The time is measured at its drawn size, and half its width then goes into the
                // horizontal offset of the meridiem. The meridiem is drawn smaller, at a quarter
                // of the layout height.
                this.textPaint.getTextBounds(this.timeText, 0, this.timeText.length(), this.textBounds);
                this.textPaint.setTextSize(this.layoutBounds.height() * 0.25F);
                this.textPaint.setTypeface(Typeface.create(this.typeface, 1));
                // A vertical offset of 15% of the layout height puts the meridiem baseline below
                // the centre line.
                canvas.drawTextOnPath(this.meridiemText, this.textPath, m_2.A(this.layoutBounds, 0.025F, (float) this.textBounds.width() / 2.0F), this.layoutBounds.height() * 0.15F, this.textPaint);
                this.drawOverlay(canvas);
                break;
            case 0:
            super.onDraw(canvas);
            this.bounds.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            // In the variant-0 layout, left is 5% of the view width and top is 35% of its height.
            // For a 400x200 view that gives 20 and 70.
            this.layoutBounds.left = this.bounds.width() * 0.05F;
            this.layoutBounds.top = this.bounds.height() * 0.35F;
            this.layoutBounds.right = m_2.A(this.bounds, 0.95F, this.layoutBounds.left);
            this.layoutBounds.bottom = GeometryUtils.fractionFromTop(this.bounds, 0.6F, this.layoutBounds.top);
            this.textPaint.setStyle(Paint.Style.FILL);
            // Color.parseColor throws on a string it cannot read, so the state entry must be valid
            // hex.
            this.textPaint.setColor(Color.parseColor("#" + ((String[]) this.state)[0]));
            this.textPaint.setTypeface(this.typeface);
            // The hour text is 90% of the layout height, the meridiem 17% and the minutes 25%.
            this.textPaint.setTextSize(this.layoutBounds.height() * 90.0F / 100.0F);
            this.textPaint.setTextAlign(Paint.Align.LEFT);
            this.textPath.reset();
            this.textPath.moveTo(this.layoutBounds.left, this.layoutBounds.top);
            this.textPath.lineTo(this.layoutBounds.right, this.layoutBounds.top);
            canvas.drawTextOnPath(this.timeText, this.textPath, 0.0F, GeometryUtils.scaledHeight(this.layoutBounds, 95.0F, 100.0F), this.textPaint);
            // This is measured while the paint still holds the 90% size, so the width is that of
            // the large hour digits. That width goes into the offset that places the minutes.
            this.textPaint.getTextBounds(this.timeText, 0, this.timeText.length(), this.textBounds);
            this.textPaint.setTextSize(this.layoutBounds.height() * 17.0F / 100.0F);
            // The meridiem is upper-cased before drawing and starts 6% of the layout width along
            // the path.
            canvas.drawTextOnPath(this.meridiemText.toUpperCase(), this.textPath, this.layoutBounds.width() * 0.06F, GeometryUtils.scaledHeight(this.layoutBounds, 17.0F, 100.0F), this.textPaint);
            this.textPaint.setTextSize(this.layoutBounds.height() * 25.0F / 100.0F);
            // The minute text from formatCurrentDate(" mm") starts with a space, which adds a gap after
            // the hour.
            canvas.drawTextOnPath(this.hourText, this.textPath, m_2.A(this.layoutBounds, 0.05F, (float) this.textBounds.width()), GeometryUtils.scaledHeight(this.layoutBounds, 95.0F, 100.0F), this.textPaint);
            this.drawOverlay(canvas);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean flag = false;
        switch (variant) {
            case 0:
                // Edit mode hands every touch to the base class and returns its result.
                if (Launcher.instance.getBaseView().getInEditMode())
                    return super.onTouch(view, motionEvent);
                switch (motionEvent.getAction()) {
                    default: return false;
                    // ACTION_DOWN stores the start point. Every action other than ACTION_DOWN and
                    // ACTION_UP returns false at once.
                    case 0: this.touchDownX = motionEvent.getX();
                        this.touchDownY = motionEvent.getY();
                        return false;
                    case MotionEvent.ACTION_UP:
                        // a tap that started inside the layout bounds opens the alarms
                        boolean isTap = LauncherUtils.isWithinTapDistance(touchDownX, motionEvent.getX(), touchDownY, motionEvent.getY(), false, false);
                        flag = false;
                        if (isTap) {
                            flag = false;
                            // The start point must lie strictly inside layoutBounds, which holds
                            // the area computed in the last draw.
                            if (this.touchDownX > this.layoutBounds.left) {
                                flag = false;
                                if (this.touchDownX < this.layoutBounds.right) {
                                    flag = false;
                                    if (this.touchDownY > this.layoutBounds.top) {
                                        flag = false;
                                        if (this.touchDownY < this.layoutBounds.bottom) {
                                            LauncherUtils.openAlarms(context);
                                            flag = false;
                                        }
                                    }
                                }
                            }
                        }
                }
                // After ACTION_UP, flag is false whether or not the alarms opened.
                break;
            default:
            // This branch applies the same rules as variant 0, with the checks joined in one
            // condition. Every path outside edit mode returns false.
            if (Launcher.instance.getBaseView().getInEditMode()) {
                flag = super.onTouch(view, motionEvent);
                break;
            }

            switch (motionEvent.getAction()) {
                case 0:
                    this.touchDownX = motionEvent.getX();
                    this.touchDownY = motionEvent.getY();
                    return flag;
                case 1:
                    if (LauncherUtils.isWithinTapDistance(touchDownX, motionEvent.getX(), touchDownY, motionEvent.getY(), false, false) && this.touchDownX > this.layoutBounds.left && this.touchDownX < this.layoutBounds.right && this.touchDownY > this.layoutBounds.top && this.touchDownY < this.layoutBounds.bottom) {
                        LauncherUtils.openAlarms(context);
                    }
            }
            flag = false;
            break;
        }
        return flag;
    }

    public final void updateTime() {
        // The 12-hour pattern is the default, replaced by HH when the system uses 24-hour time.
        String pattern = "hh";
        Calendar calendar;
        switch (variant) {
            case 0:
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // In 24-hour mode the meridiem is cleared, so the draw shows nothing for it.
                if (DateFormat.is24HourFormat(this.context)) {
                    this.meridiemText = "";
                    pattern = "HH";
                } else {
                    this.meridiemText = LauncherUtils.formatCurrentDate("aa");
                }

                this.timeText = LauncherUtils.formatCurrentDate(pattern);
                // The minutes are formatted with a leading space and stored in hourText.
                this.hourText = LauncherUtils.formatCurrentDate(" mm");
                break;
            default:
            calendar = Calendar.getInstance();
            // For non-zero variants, state becomes this Calendar. The draw for these variants
            // never reads state.
            this.state = calendar;
            calendar.setTimeInMillis(System.currentTimeMillis());
            boolean is24Hour = DateFormat.is24HourFormat(this.context);
            if (is24Hour) {
                // hourText keeps the pattern letters themselves, and the final step joins them
                // into HH:mm or hh:mm.
                this.hourText = "HH";
                this.meridiemText = "";
            } else {
                this.hourText = "hh";
                this.meridiemText = LauncherUtils.formatCurrentDate("aa");
            }

            this.timeText = LauncherUtils.formatCurrentDate(this.hourText + ":" + "mm");
        }

    }
}
