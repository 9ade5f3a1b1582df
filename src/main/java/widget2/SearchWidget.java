/*
 * Paints a search bar and calls openGoogleSearch when the bar area is tapped. onDraw sets the full
 * view rectangle in the base class, derives the inner bounds from it and hands off to drawContent.
 * drawContent paints either a pill with a "Search" label or an arc icon, a divider and a "Find
 * something" label. onTouch tests the press point against the same inner bounds, so taps work only
 * once a draw has filled them; until then bounds is an all-zero rectangle and no point passes the
 * strict checks. Variant is fixed at construction, so one instance always takes the same branch of
 * each switch.
 */
package widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.WidgetConfig;
import app.launcher.LauncherUtils;
import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;
import app.graphics.PathBuilder;

/**
 * A search bar with two layouts chosen by variant. Variant 0 gets the rounded pill. Every other
 * value, including 1, gets the multi-colour icon palette and the tp6 font, as drawing and touch
 * switch on case 0 versus default.
 */
public final class SearchWidget extends BaseWidget {
    /**
     * Fixed per instance; it selects the branch in the constructor, onDraw, onTouch and
     * drawContent.
     */
    public final int variant;
    /**
     * Shared by fill and stroke drawing: the default branch leaves it in STROKE style, and variant
     * 0 sets FILL itself on each draw.
     */
    public final Paint strokePaint;
    public final Path textPath;
    /**
     * Inner drawing and hit-test rectangle, recomputed in each onDraw and read by onTouch.
     */
    public final RectF bounds;
    public final TextPaint textPaint;
    public final Typeface typeface;
    /**
     * Variant 0 reads indices 0 and 1, for the pill fill and the label. The other layout reads 0
     * for the divider, 1 for the label and 2 to 5 for the icon segments.
     */
    public final String[] colors;

    public float touchX;
    public float touchY;

    public SearchWidget(int variant, Context context, WidgetConfig widgetConfig, boolean isEditor, boolean isPreview) {
        super(context, widgetConfig);
        this.context = context;
        this.variant = variant;
        if (variant == 0) {
            this.strokePaint = new Paint(1);
            this.textPath = new Path();
            this.bounds = new RectF();
            this.textPaint = new TextPaint(1);
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp5.ttf");
            this.colors = new String[]{"#80FFFFFF", "#FFFFFF"};
            // Previews return before the touch listener is set, so they draw but never open
            // search.
            if (isPreview) {
                return;
            }
            setOnTouchListener(this);
        } else {
            this.strokePaint = new Paint(1);
            this.textPaint = new TextPaint(1);
            this.textPath = new Path();
            this.bounds = new RectF();
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf");
            this.colors = new String[]{"#80f4f4f4", "#ffffff", "#ea4335", "#fbbc05", "#34a853", "#4285f4"};
            if (isPreview) {
                return;
            }
            setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        // Both branches assign CUSTOMVIEW, so the widget type is the same for every variant.
        WidgetType type = WidgetType.CUSTOMVIEW;
        switch (variant) {
            case 0:
                this.widgetType = type;
                return;
            default:
                this.widgetType = type;
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (variant) {
            case 0:
                super.onAttachedToWindow();
                return;
            default:
                super.onAttachedToWindow();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (variant) {
            case 0:
                super.onDetachedFromWindow();
                return;
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RectF widgetBounds = this.bounds;
        final RectF rectF = super.bounds;

        switch (variant) {
            case 0:
                super.onDraw(canvas);
                // Only variant 0 calls drawBackground, between the base drawing and the pill.
                drawBackground(canvas);
                rectF.set(0f, 0f, getWidth(), getHeight());
                // The pill starts 5% in and 22% down: for a 400 by 100 view that is left 20 and
                // top 22.
                widgetBounds.left = rectF.width() * 0.05f;
                widgetBounds.top = rectF.height() * 0.22f;
                widgetBounds.right = m_2.A(rectF, 0.9f, widgetBounds.left);
                widgetBounds.bottom = GeometryUtils.fractionFromTop(rectF, 0.56f, widgetBounds.top);
                drawContent(canvas);
                drawOverlay(canvas);
                break;
            default:
                super.onDraw(canvas);
                rectF.set(0f, 0f, getWidth(), getHeight());
                // The icon layout leaves the left 17% of the width free, which is 85 px for a 500
                // px wide view.
                widgetBounds.left = (rectF.width() * 17.0f) / 100.0f;
                widgetBounds.top = GeometryUtils.scaledHeight(rectF, 2.0f, 100.0f);
                widgetBounds.right = m_2.e(rectF, 65.0f, 100.0f, widgetBounds.left);
                widgetBounds.bottom = GeometryUtils.scaleY(rectF, 55.0f, 100.0f, widgetBounds.top);
                drawContent(canvas);
                drawOverlay(canvas);
                break;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Hit-testing uses the inner bounds from the last draw, not the whole view.
        RectF rectF = this.bounds;
        switch (this.variant) {
            case 0:
                Launcher.sharedLock.getClass();
                // Outside edit mode taps are handled here; in edit mode the else branch passes the
                // event to the base class.
                if (!Launcher.instance.getBaseView().getInEditMode()) {
                    switch (motionEvent.getAction()) {
                        // Action 0 is ACTION_DOWN: the press point is stored for the release
                        // check.
                        case 0:
                            this.touchX = motionEvent.getX();
                            this.touchY = motionEvent.getY();
                            break;
                        case 1:
                            float upX = motionEvent.getX();
                            float upY = motionEvent.getY();
                            // Action 1 is ACTION_UP. Search opens only if the release is within
                            // tap distance of the press and the press point lies strictly inside
                            // the bounds, so presses on an edge do nothing.
                            if (LauncherUtils.isWithinTapDistance(this.touchX, upX, this.touchY, upY, false, false)) {
                                float startX = this.touchX;
                                if (startX > rectF.left && startX < rectF.right) {
                                    float startY = this.touchY;
                                    if (startY > rectF.top && startY < rectF.bottom) {
                                        LauncherUtils.openGoogleSearch();
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                } else {
                    return super.onTouch(view, motionEvent);
                }
                break;
            default:
                Launcher.sharedLock.getClass();
                // As in variant 0, edit mode hands the event to the base class and opens nothing.
                if (Launcher.instance.getBaseView().getInEditMode()) {
                    return super.onTouch(view, motionEvent);
                }
                switch (motionEvent.getAction()) {
                    case 0:
                        this.touchX = motionEvent.getX();
                        this.touchY = motionEvent.getY();
                        break;
                    case 1:
                        if (LauncherUtils.isWithinTapDistance(this.touchX, motionEvent.getX(), this.touchY, motionEvent.getY(), false, false)) {
                            float startX = this.touchX;
                            if (startX > rectF.left && startX < rectF.right) {
                                float startY = this.touchY;
                                if (startY > rectF.top && startY < rectF.bottom) {
                                    LauncherUtils.openGoogleSearch();
                                    break;
                                }
                            }
                        }
                        break;
                }
        }
        // Every path outside edit mode returns false, whether or not search was opened.
        return false;
    }

    public final void drawContent(Canvas canvas) {
        RectF widgetBounds = this.bounds;
        TextPaint textPaint = this.textPaint;
        Path path = this.textPath;
        Paint paint = this.strokePaint;
        int currentVariant = this.variant;
        Typeface typeface = this.typeface;
        String[] palette = this.colors;
        switch (currentVariant) {
            case 0:
                paint.setColor(Color.parseColor(palette[0]));
                paint.setStyle(Paint.Style.FILL);
                // Corner radii equal half the height, which makes the ends fully round: a 40 px
                // tall bar gets 20 px radii.
                canvas.drawRoundRect(widgetBounds, widgetBounds.height() / 2.0f, widgetBounds.height() / 2.0f, paint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                // Label text is 40% of the bar height, 16 px for a 40 px bar.
                textPaint.setTextSize(widgetBounds.height() * 0.4f);
                textPaint.setColor(Color.parseColor(palette[1]));
                textPaint.setTypeface(typeface);
                path.reset();
                float textStartX = m_2.A(widgetBounds, 0.08f, widgetBounds.left);
                float centerY = widgetBounds.centerY();
                // The baseline sits 13% of the height below centre, which is 5.2 px for that bar.
                path.moveTo(textStartX, (widgetBounds.height() * 0.13f) + centerY);
                float textEndX = widgetBounds.right;
                float endCenterY = widgetBounds.centerY();
                path.lineTo(textEndX, (widgetBounds.height() * 0.13f) + endCenterY);
                canvas.drawTextOnPath("Search", path, 0.0f, 0.0f, textPaint);
                break;
            default:
                paint.setStyle(Paint.Style.STROKE);
                // Icon strokes are 10% of the inner height thick.
                paint.setStrokeWidth((widgetBounds.height() * 10.0f) / 100.0f);
                paint.setColor(Color.parseColor(palette[2]));
                // Angles are in degrees clockwise from the positive x axis, and each sweep is
                // negative. The segments therefore run counterclockwise and chain end to end: 310
                // to 210, 210 to 150, then 150 to 50. All three calls and the arcTo below pass
                // identical oval arguments, so the segments share one oval.
                canvas.drawArc(GeometryUtils.scaleY(widgetBounds, 5.0f, 100.0f, widgetBounds.left), GeometryUtils.scaleY(widgetBounds, 10.0f, 100.0f, widgetBounds.top), GeometryUtils.scaleY(widgetBounds, 85.0f, 100.0f, widgetBounds.left), PathBuilder.pointY(widgetBounds, 10.0f, 100.0f, widgetBounds.bottom), 310.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor(palette[3]));
                canvas.drawArc(GeometryUtils.scaleY(widgetBounds, 5.0f, 100.0f, widgetBounds.left), GeometryUtils.scaleY(widgetBounds, 10.0f, 100.0f, widgetBounds.top), GeometryUtils.scaleY(widgetBounds, 85.0f, 100.0f, widgetBounds.left), PathBuilder.pointY(widgetBounds, 10.0f, 100.0f, widgetBounds.bottom), 210.0f, -60.0f, false, paint);
                paint.setColor(Color.parseColor(palette[4]));
                canvas.drawArc(GeometryUtils.scaleY(widgetBounds, 5.0f, 100.0f, widgetBounds.left), GeometryUtils.scaleY(widgetBounds, 10.0f, 100.0f, widgetBounds.top), GeometryUtils.scaleY(widgetBounds, 85.0f, 100.0f, widgetBounds.left), PathBuilder.pointY(widgetBounds, 10.0f, 100.0f, widgetBounds.bottom), 150.0f, -100.0f, false, paint);
                paint.setColor(Color.parseColor(palette[5]));
                path.reset();
                // After reset the path is empty, so the arc starts it, running from 50 down to
                // -0.5 degrees; the next lineTo then extends it to a point level with the centre.
                path.arcTo(GeometryUtils.scaleY(widgetBounds, 5.0f, 100.0f, widgetBounds.left), GeometryUtils.scaleY(widgetBounds, 10.0f, 100.0f, widgetBounds.top), GeometryUtils.scaleY(widgetBounds, 85.0f, 100.0f, widgetBounds.left), PathBuilder.pointY(widgetBounds, 10.0f, 100.0f, widgetBounds.bottom), 50.0f, -50.5f, false);
                float handleEndX = m_2.B(widgetBounds, 2.0f, widgetBounds.left);
                float iconCenterY = widgetBounds.centerY();
                path.lineTo(handleEndX, iconCenterY);
                canvas.drawPath(path, paint);
                // The divider uses half the icon stroke width, in the palette[0] colour.
                paint.setStrokeWidth((widgetBounds.height() * 5.0f) / 100.0f);
                paint.setColor(Color.parseColor(palette[0]));
                path.reset();
                // Start and end x come from the same call, so the divider is vertical and spans
                // the full inner height.
                float dividerX = m_2.e(widgetBounds, 21.0f, 100.0f, widgetBounds.left);
                float dividerTop = widgetBounds.top;
                path.moveTo(dividerX, dividerTop);
                float dividerEndX = m_2.e(widgetBounds, 21.0f, 100.0f, widgetBounds.left);
                float dividerBottom = widgetBounds.bottom;
                path.lineTo(dividerEndX, dividerBottom);
                canvas.drawPath(path, paint);
                textPaint.setStyle(Paint.Style.FILL);
                // Label size is 57% of the inner height, with 0.05 em letter spacing and a bold
                // variant of the typeface created on each draw.
                textPaint.setTextSize((widgetBounds.height() * 57.0f) / 100.0f);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(Color.parseColor(palette[1]));
                textPaint.setLetterSpacing(0.05f);
                textPaint.setTypeface(Typeface.create(typeface, 1));
                path.reset();
                float labelStartX = m_2.e(widgetBounds, 27.0f, 100.0f, widgetBounds.left);
                float textCenterY = widgetBounds.centerY();
                path.moveTo(labelStartX, textCenterY);
                float labelEndX = widgetBounds.right;
                float textEndCenterY = widgetBounds.centerY();
                path.lineTo(labelEndX, textEndCenterY);
                // The vertical offset drops the baseline 19% of the height below centre: for a 100
                // px inner height the text is 57 px and the baseline 19 px below centre.
                canvas.drawTextOnPath("Find something", path, 0.0f, (widgetBounds.height() * 19.0f) / 100.0f, textPaint);
                break;
        }
    }
}
