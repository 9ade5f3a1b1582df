/*
 * Draws a pill-shaped search bar: a white rounded rectangle, a black circle near the right end
 * holding a white-tinted search icon, and a grey "Search" label. All of it is sized from the
 * view's current bounds on every draw. onDraw stores the bar rectangle that onTouch hit-tests;
 * outside edit mode, a tap whose down point lies inside it opens search, while in edit mode the
 * base class handles touches.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import widget.BaseWidget;
import widget.WidgetType;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import geometry.GeometryUtils;

import app.effects.SpecialEffectsUtils;

import androidx.core.graphics.drawable.DrawableCompat;

public final class SearchWidget extends BaseWidget {
    public final Path labelPath;

    /**
     * Set in onDraw and read by onTouch, so taps use the last frame's layout and match nothing
     * before the first draw.
     */
    public final RectF barRect;
    public final Paint circlePaint;
    public final TextPaint labelPaint;
    public final Drawable searchIcon;
    public final Typeface labelTypeface;

    public float downX, downY;
    /**
     * Half the icon's side, recomputed every frame from the bar height.
     */
    public float iconSize;

    /**
     * isTransparentGestureArea is not read; a true isDesktopWallpaper leaves the view without a
     * touch listener, so a preview never opens search.
     */
    public SearchWidget(final Context context, final WidgetConfig widgetConfig, final boolean isTransparentGestureArea, final boolean isDesktopWallpaper) {
        super(context, widgetConfig);
        this.context = context;
        this.barRect = new RectF();

        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        labelPath = new Path();
        labelTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf");
        new CornerPathEffect(bounds.width() * 0.1f);

        this.searchIcon = context.getResources().getDrawable(com.elbelix.epicthemeslauncher.R.drawable.search);

        if (!isDesktopWallpaper) {
            this.setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.CUSTOMVIEW;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.set(0, 0, getWidth(), getHeight());

        // For example, a 500 x 100 view gives left 5 and top 10; right and bottom come from the
        // helper calls with 0.98 and 0.8.
        this.barRect.left = this.bounds.width() * 0.01f;
        this.barRect.top = this.bounds.height() * 0.1f;
        this.barRect.right = m_2.A(this.bounds, 0.98f, this.barRect.left);
        this.barRect.bottom = GeometryUtils.fractionFromTop(this.bounds, 0.8f, this.barRect.top);

        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(Color.WHITE);

        // A corner radius of half the bar height rounds the short ends into the pill shape.
        canvas.drawRoundRect(m_2.A(this.barRect, 0.01f, this.barRect.left), GeometryUtils.fractionFromTop(this.barRect, 0.02f, this.barRect.top), m_2.A(this.barRect, 0.96f, this.barRect.left), GeometryUtils.topBaseline(this.barRect, 0.02f, this.barRect.bottom), this.barRect.height() * 0.5f, this.barRect.height() * 0.5f, this.circlePaint);
        // reset clears every paint setting, including anti-aliasing, so that is turned on again
        // before the circle is drawn.
        this.circlePaint.reset();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(Color.parseColor("#000000"));

        // The radius is 48% of the bar height, and the icon below uses the same centre, so it sits
        // inside the circle.
        canvas.drawCircle(GeometryUtils.topBaseline(this.barRect, 0.52f, this.barRect.right), this.barRect.centerY(), this.barRect.height() * 0.48f, this.circlePaint);

        // For an 80 px tall bar: radius 38.4 px and iconSize 18.4 px, so a 36.8 px icon square
        // sits inside a 76.8 px circle.
        this.iconSize = this.barRect.height() * 0.23f;
        this.searchIcon.setBounds((int) (GeometryUtils.topBaseline(this.barRect, 0.52f, this.barRect.right) - this.iconSize), (int) (this.barRect.centerY() - this.iconSize), (int) (GeometryUtils.topBaseline(this.barRect, 0.52f, this.barRect.right) + this.iconSize), (int) (this.barRect.centerY() + this.iconSize));
        DrawableCompat.setTint(this.searchIcon, Color.parseColor("#ffffff"));
        this.searchIcon.draw(canvas);

        labelPaint.setColor(Color.parseColor("#888888"));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(this.barRect.height() * 0.3f);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTypeface(this.labelTypeface);

        this.labelPath.reset();
        // The helper gets the path and a start x 10% in from the bar's left. Its return value is
        // the x at which the label path ends on the bar's centre line.
        float nn = SpecialEffectsUtils.moveToCenterY(this.barRect, this.labelPath, m_2.A(this.barRect, 0.1f, this.barRect.left));
        this.labelPath.lineTo(nn, this.barRect.centerY());

        // Size is 0.3 of the bar height and the baseline is lowered by 0.08 of it; for an 80 px
        // bar that is 24 px text sitting 6.4 px below the centre.
        canvas.drawTextOnPath("Search", this.labelPath, 0, this.barRect.height() * 0.08f, labelPaint);
        this.circlePaint.setStrokeWidth(4f);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setColor(Color.parseColor("#000000"));

        drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upX = motionEvent.getX();
                float upY = motionEvent.getY();

                // Both flags are passed as false. The tap counts only when isWithinTapDistance
                // accepts the down/up pair and the down point lies strictly inside barRect.
                if (LauncherUtils.isWithinTapDistance(downX, upX, downY, upY, false, false)) {
                    if (downX > barRect.left && downX < barRect.right &&
                            downY > barRect.top && downY < barRect.bottom) {
                        LauncherUtils.openGoogleSearch();
                        break;
                    }
                }
        }

        return false;
    }
}
