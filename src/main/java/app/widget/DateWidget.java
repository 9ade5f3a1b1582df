/*
 * Renders one of two home-screen date displays, chosen by the mode passed in. Mode 0 draws an
 * arched greeting above the current weekday; any other mode draws a search label, a day-and-month
 * line and a stylised weekday block. The constructor fills the loosely typed fields differently
 * for each mode, and onDraw, onUpdate and onTouch cast them back using the same mode test. Once
 * attached outside preview, a per-mode flag lets scheduleAnimation post a delayed ViewUpdateTask,
 * and onUpdate refreshes the text and invalidates while that flag holds. onDraw lays out the
 * rectangles that onTouch later hit-tests.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import app.clockwidget.ViewUpdateTask;
import app.font.callback.TypefaceUpdateListener;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import widget.BaseWidget;
import widget.WidgetType;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import geometry.GeometryUtils;

import java.util.Objects;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DateWidget extends BaseWidget implements TypefaceUpdateListener {
    /**
     * Selects the layout; only 0 is special, and every other value takes the calendar branch in
     * each switch.
     */
    public final int mode;
    /**
     * Scratch path reused for every text run; each use resets it before drawing along it.
     */
    public final Path textPath;
    /**
     * Shared paint for all text; onDraw sets size, typeface, alignment and style again before each
     * run because earlier runs leave their settings on it.
     */
    public final TextPaint textPaint;
    /**
     * Filled by onDraw from the view size and read by onTouch, so hit tests use the last frame's
     * layout. Before the first draw it is empty and no tap can match it. Mode 0 uses it as the
     * oval the greeting arcs along; the calendar mode uses it as the search row.
     */
    public final RectF topRect;
    /**
     * Mode 0 uses it as the full view rectangle and the tappable area; the calendar mode uses it
     * for the date line in the lower left.
     */
    public final RectF bottomRect;
    // Holds the colour list in mode 0 and the weekday rectangle in the calendar mode
    public final Object dayRectOrColors;
    public final Typeface labelTypeface;
    /**
     * Mode 0 holds the greeting built from the weekday; the calendar mode holds month and year
     * from the "MMMM yyyy" pattern.
     */
    public String dateText = "";
    /**
     * Holds the Context in mode 0 and the day number with its suffix in the calendar mode, so only
     * the calendar code casts it to String.
     */
    public Object dateNumber = "";
    /**
     * Holds the third typeface in mode 0, used for the large glyph run, and the short weekday name
     * in the calendar mode.
     */
    public Object dateName = "";
    /**
     * Mode 0 run flag: set on attach outside preview and cleared on detach. It gates both
     * invalidate in onUpdate and further posts in scheduleAnimation.
     */
    public boolean visible;
    /**
     * A Drawable in the calendar mode and a bare Rect in mode 0; the Drawable may be null if the
     * resource lookup gives none, which is why onDraw checks for null.
     */
    public final Object icon;
    public final Paint linePaint;
    /**
     * In mode 0 this holds the preview flag from the constructor, which stops onAttachedToWindow
     * from starting updates.
     */
    public boolean clicked;
    public final Typeface weekdayTypeface;
    /**
     * Calendar-mode counterpart of visible; it is set on attach unless pressed holds the preview
     * flag.
     */
    public boolean animating = false;

    /**
     * Down position kept from ACTION_DOWN; the region tests on ACTION_UP use it rather than the up
     * position.
     */
    public float downX, downY;
    public boolean pressed;

    /**
     * isTransparentGestureArea is not read here. isDesktopWallpaper marks a preview copy that
     * shows fixed sample text, gets no touch listener and never starts its update loop.
     */
    public DateWidget(int mode, final Context context, final WidgetConfig widgetConfig, final boolean isTransparentGestureArea, final boolean isDesktopWallpaper) {
        super(context, widgetConfig);
        this.mode = mode;

        // Mode 0 builds the greeting fields and every other value the calendar ones, as the later
        // methods test for 0 and send everything else to the calendar code.
        switch (mode == 0 ? 0 : 1) {
            case 1:
                this.context = context;
                this.pressed = isDesktopWallpaper;
                this.bottomRect = new RectF();
                this.topRect = new RectF();
                this.dayRectOrColors = new RectF();
                this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Font assets load once per instance here rather than on every frame, and
                // Typeface.create applies the bold or italic style on top.
                this.labelTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp3.ttf"), Typeface.BOLD);
                this.weekdayTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp9.ttf"), Typeface.ITALIC);
                Resources resources = context.getResources();
                Resources.Theme theme = context.getTheme();
                this.icon = ResourcesCompat.getDrawable(resources, com.elbelix.epicthemeslauncher.R.drawable.search, theme);
                this.textPath = new Path();

                // Preview instances show sample data and ignore touches
                if (isDesktopWallpaper) {
                    dateNumber = "02";
                    dateText = "September 2024";
                    dateName = "MON";
                } else {
                    setOnTouchListener(this);
                }

                break;
            default:
                this.dateText = "";
                this.visible = false;
                this.icon = new Rect();
                this.dateNumber = context;
                this.clicked = isDesktopWallpaper;
                this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                this.textPath = new Path();
                this.topRect = new RectF();
                this.bottomRect = new RectF();
                this.dayRectOrColors = new String[]{"a0a0a0", "000000"};
                this.labelTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp4.ttf"), Typeface.BOLD);
                this.weekdayTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp18.ttf"), Typeface.BOLD);
                this.dateName = Typeface.createFromAsset(context.getAssets(), "fonts/tp13.ttf");

                if (isDesktopWallpaper) {
                    dateText = "It's Sunday";
                } else {
                    setOnTouchListener(this);
                }

                break;
        }
    }

    @Override
    public final void setWidgetType() {
        switch (mode) {
            case 1:
                widgetType = WidgetType.CALENDER;
                break;
            default:
                widgetType = WidgetType.CALENDER;
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (mode) {
            case 0:
                super.onAttachedToWindow();
                // The preview flag held in clicked keeps previews static. Otherwise the run flag
                // is set before scheduleAnimation, because that method posts nothing while the
                // flag is false.
                if (!clicked) {
                    this.visible = true;
                    this.scheduleAnimation();
                }
                break;
            default:
                super.onAttachedToWindow();
                if (!pressed) {
                    this.animating = true;
                    this.scheduleAnimation();
                }
                break;
        }
    }

    @Override
    public final void onUpdate() {
        switch (mode) {
            case 0:
                this.dateText = "It's " + LauncherUtils.formatCurrentDate("EEEE");
                if (this.visible) invalidate();
                break;
            default:
                updateDateText();
                if (animating) invalidate();
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the run flag stops scheduleAnimation from posting again and stops onUpdate from
        // invalidating a detached view.
        switch (mode) {
            case 0:
                this.visible = false;
                super.onDetachedFromWindow();
                break;
            default:
                super.onDetachedFromWindow();
                this.animating = false;
                break;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0:
                super.onDraw(canvas);
                // Layout is recomputed from the current size on every frame, so a resize needs no
                // extra handling.
                bounds.set(0, 0, getWidth(), getHeight());
                bottomRect.left = 0;
                bottomRect.top = 0;
                bottomRect.right = bounds.width() + bottomRect.left;
                bottomRect.bottom = bounds.height() + bottomRect.top;
                textPaint.setColor(Color.parseColor("#666666"));
                textPaint.setStyle(Paint.Style.FILL);
                // Label size is 11% of the height, for example 44 px for a 400 px tall view.
                textPaint.setTextSize(bottomRect.height() * 0.11f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(labelTypeface);
                textPaint.setLetterSpacing(0.40f);
                topRect.set(m_2.A(bottomRect, 0.05f, bottomRect.left), GeometryUtils.fractionFromTop(bottomRect, 0.2f, bottomRect.top), m_2.w(bottomRect, 0.05f, bottomRect.right), bottomRect.bottom);
                textPath.reset();
                // Android measures angles from the right and clockwise, so sweeping 140° from 200°
                // passes 270° at the top. The label therefore curves over the upper part of the
                // oval inset in topRect.
                textPath.arcTo(topRect, 200, 140f);
                canvas.drawTextOnPath("HAVE A GREAT DAY", textPath, 0, 0, textPaint);
                // In mode 0, dayRectOrColors holds the two hex colours. Only index 1 is read here,
                // and it is prefixed with "#" for parseColor.
                String[] colors = (String[]) dayRectOrColors;
                textPaint.setColor(Color.parseColor("#" + colors[1]));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(bottomRect.height() * 0.15f);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(weekdayTypeface);
                textPaint.setLetterSpacing(0f);
                textPath.reset();
                // A horizontal path through the vertical centre; with centre alignment, the
                // weekday text is centred on the view width.
                textPath.moveTo(bottomRect.left, bottomRect.centerY());
                textPath.lineTo(bottomRect.right, bottomRect.centerY());
                canvas.drawTextOnPath(dateText, textPath, 0, 0, textPaint);
                // Measured with the weekday size and zero letter spacing just set, so the line
                // below matches the drawn text width. For example, text 300 px wide in a 1000 px
                // view gives a line from x 350 to 650.
                float strokeWidth = textPaint.measureText(dateText);
                linePaint.setColor(Color.parseColor("#" + colors[1]));
                linePaint.setStrokeWidth(bottomRect.height() * 0.02f);
                canvas.drawLine(bottomRect.centerX() - strokeWidth / 2, GeometryUtils.fractionFromTop(bottomRect, 0.1f, bottomRect.centerY()), bottomRect.centerX() + strokeWidth / 2, GeometryUtils.fractionFromTop(bottomRect, 0.1f, bottomRect.centerY()), linePaint);
                // Switches to the third typeface at 42% of the height. These glyphs reuse the
                // centre path and are pushed 35% of the height below it.
                textPaint.setTypeface(Typeface.create((Typeface) dateName, Typeface.BOLD));
                textPaint.setTextSize(bottomRect.height() * 0.42f);
                canvas.drawTextOnPath(",,", textPath, 0, bottomRect.height() * 0.35f, textPaint);
                // drawOverlay runs last in each mode, so it paints above the widget content.
                drawOverlay(canvas);
                break;
            default:
                super.onDraw(canvas);
                bounds.set(0, 0, getWidth(), getHeight());
                // Integer percentages: for a 1000 px wide view the search row starts at x = 790.
                // The other edges come from the GeometryUtils and m_2 calls with the percentages
                // shown.
                topRect.left = bounds.width() * 79 / 100;
                topRect.top = GeometryUtils.scaledHeight(bounds, 79, 100);
                topRect.right = m_2.e(bounds, 17, 100, topRect.left);
                topRect.bottom = GeometryUtils.scaleY(bounds, 8, 100, topRect.top);
                bottomRect.left = m_2.d(bounds, 8, 100);
                bottomRect.top = GeometryUtils.scaledHeight(bounds, 79, 100);
                bottomRect.right = m_2.e(bounds, 45, 100, bottomRect.left);
                bottomRect.bottom = GeometryUtils.scaleY(bounds, 8, 100, bottomRect.top);
                // This cast is valid only in the calendar mode, where the constructor stores a
                // RectF here.
                RectF dayRect = (RectF) dayRectOrColors;
                dayRect.left = m_2.d(bounds, 16, 100);
                dayRect.top = bounds.top;
                dayRect.right = m_2.e(bounds, 75, 100, dayRect.left);
                dayRect.bottom = GeometryUtils.scaleY(bounds, 63, 100, dayRect.top);
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(Color.parseColor("#ffffff"));
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTypeface(labelTypeface);
                // The shared paint still holds the last frame's weekday skew; the rest is drawn upright.
                textPaint.setTextSkewX(0f);

                // The icon is a square whose side equals the search row height, placed at the
                // row's left edge; the label path then starts right after that square.
                Drawable drawable = (Drawable) icon;
                if (drawable != null) {
                    drawable.setBounds(
                            (int) topRect.left,
                            (int) topRect.top,
                            (int) (topRect.left + topRect.height()),
                            (int) topRect.bottom
                    );

                    // mutate gives this drawable its own state, so the white tint does not change
                    // other drawables loaded from the same resource.
                    Drawable wrappedIcon = drawable.mutate();
                    DrawableCompat.setTint(wrappedIcon, Color.WHITE);
                    wrappedIcon.draw(canvas);
                }

                textPaint.setTextSize(topRect.height() * 90 / 100);
                textPath.reset();
                textPath.moveTo(topRect.left + topRect.height(), topRect.centerY());
                textPath.lineTo(topRect.right, topRect.centerY());
                // A vertical offset of one third of the row height moves the baseline below the
                // row's centre line.
                canvas.drawTextOnPath("Search", textPath, 0, topRect.height() / 3, textPaint);
                textPaint.setTextSize(bottomRect.height());
                textPath.reset();
                textPath.moveTo(bottomRect.left, bottomRect.bottom);
                textPath.lineTo(bottomRect.right, bottomRect.bottom);
                // Text size equals the row height, and the baseline sits 23% of that height above
                // the bottom edge. The string is the day number, a space, then month and year.
                canvas.drawTextOnPath((String) dateNumber + " " + dateText, textPath, 0, -bottomRect.height() * 23 / 100, textPaint);
                textPaint.setColor(Color.parseColor("#ffffff"));
                // The weekday is drawn twice on the same path: first as a white 2 px outline, then
                // filled yellow, shifted left by 8% of the block width and drawn slightly lower.
                // The negative skew leans the glyphs to the right.
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setTextSize(dayRect.height() * 57 / 100);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setStrokeWidth(2f);
                textPaint.setTextSkewX(-0.25f);
                textPaint.setTypeface(weekdayTypeface);
                textPath.reset();
                textPath.moveTo(dayRect.left, dayRect.top);
                textPath.lineTo(dayRect.right, dayRect.top);
                canvas.drawTextOnPath((String) dateName, textPath, 0, GeometryUtils.scaledHeight(dayRect, 41, 100), textPaint);
                textPaint.setColor(Color.parseColor("#fed00c"));
                textPaint.setStyle(Paint.Style.FILL);
                canvas.drawTextOnPath((String) dateName, textPath, -dayRect.width() * 8 / 100, GeometryUtils.scaledHeight(dayRect, 47, 100), textPaint);
                // Right alignment anchors "day" to the end of the bottom path, 8% of the width in
                // from the right and a tenth of the height above the bottom edge.
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setColor(Color.parseColor("#ffffff"));
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setTextSize(dayRect.height() * 45 / 100);
                textPath.reset();
                textPath.moveTo(dayRect.left, dayRect.bottom);
                textPath.lineTo(dayRect.right, dayRect.bottom);
                canvas.drawTextOnPath("day", textPath, -dayRect.width() * 8 / 100, -dayRect.height() / 10, textPaint);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(Color.parseColor("#FFFFFF"));
                linePaint.setStrokeWidth(dayRect.height() * 4 / 100);
                // A short horizontal rule starting at the block's left edge; its y is derived from
                // the centre, and its far end uses 30% of the width.
                canvas.drawLine(dayRect.left, GeometryUtils.scaleY(dayRect, 25, 100, dayRect.centerY()), m_2.e(dayRect, 30, 100, dayRect.left), GeometryUtils.scaleY(dayRect, 25, 100, dayRect.centerY()), linePaint);
                drawOverlay(canvas);
                break;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                if (Launcher.instance.getBaseView().getInEditMode()) {
                    return super.onTouch(view, motionEvent);
                }

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();

                        animating = false;
                        pressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float upX = motionEvent.getX();
                        final float upY = motionEvent.getY();

                        // The tap counts only when isWithinTapDistance accepts it and the down
                        // point lies strictly inside bottomRect horizontally. Vertically it must
                        // fall between the top and the bound GeometryUtils derives with 0.6.
                        if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, animating, pressed)) {
                            if (downX > bottomRect.left && downX < bottomRect.right &&
                                    downY > bottomRect.top && downY < GeometryUtils.fractionFromTop(bottomRect, 0.6f, bottomRect.top)) {
                                LauncherUtils.openCalendar();
                            }
                        }
                        break;
                }

                return false;
            default:
                if (Launcher.instance.getBaseView().getInEditMode()) {
                    return super.onTouch(view, motionEvent);
                }

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();

                        visible = false;
                        clicked = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        final float upX = motionEvent.getX();
                        final float upY = motionEvent.getY();

                        // Regions are tried in order: search row, then date line, then weekday
                        // block. Break leaves the switch after the first match, so overlapping
                        // regions resolve to the earlier one. Bounds are strict, so a down point
                        // exactly on an edge misses.
                        if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, visible, clicked)) {
                            if (downX > topRect.left && downX < topRect.right &&
                                    downY > topRect.top && downY < topRect.bottom) {
                                LauncherUtils.openGoogleSearch();
                                break;
                            }
                        }

                        if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, visible, clicked)) {
                            if (downX > bottomRect.left && downX < bottomRect.right &&
                                    downY > bottomRect.top && downY < bottomRect.bottom) {
                                LauncherUtils.openCalendar();
                                break;
                            }
                        }

                        if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, visible, clicked)) {
                            RectF dayRect = (RectF) dayRectOrColors;
                            if (downX > dayRect.left && downX < dayRect.right &&
                                    downY > dayRect.top && downY < dayRect.bottom) {
                                LauncherUtils.openCalendar();
                                break;
                            }
                        }
                        break;
                }

                return false;
        }
    }

    /**
     * Posts a ViewUpdateTask for this widget after 350 ms, but only while the mode's run flag is
     * set. The no-argument Handler binds to the calling thread's Looper, so this must run on a
     * thread that has one, such as the UI thread.
     */
    public final void scheduleAnimation() {
        switch (mode) {
            case 0:
                if (visible) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new ViewUpdateTask(this, 6), 350);
                }
                break;
            default:
                if (animating) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new ViewUpdateTask(this, 6), 350);
                }
                break;
        }
    }

    public final void updateDateText() {
        // For example, on the 22nd this yields the month and year, then "22" and then "22nd", plus
        // a short weekday name such as "Sun".
        this.dateText = LauncherUtils.formatCurrentDate("MMMM yyyy");
        this.dateNumber = LauncherUtils.formatCurrentDate("dd");

        // Ordinal suffix for the day of the month
        if (Objects.equals((String) dateNumber, "01") || Objects.equals((String) dateNumber, "21") || Objects.equals((String) dateNumber, "31")) {
            dateNumber = helpers.ItemColumns.concat(new StringBuilder(), (String) dateNumber, "st");
        } else if (Objects.equals((String) dateNumber, "02") || Objects.equals((String) dateNumber, "22")) {
            dateNumber = helpers.ItemColumns.concat(new StringBuilder(), (String) dateNumber, "nd");
        } else if (Objects.equals((String) dateNumber, "03") || Objects.equals((String) dateNumber, "23")) {
            dateNumber = helpers.ItemColumns.concat(new StringBuilder(), (String) dateNumber, "rd");
        } else {
            dateNumber = helpers.ItemColumns.concat(new StringBuilder(), (String) dateNumber, "th");
        }

        this.dateName = LauncherUtils.formatCurrentDate("EEE");
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
    }

    @Override
    public final void onReset() {
    }
}
