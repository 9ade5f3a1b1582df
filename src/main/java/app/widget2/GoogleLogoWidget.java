/*
 * Draws a six-letter multicolored wordmark, each letter on its own short path placed around the
 * horizontal middle of the bounds. It holds no changing data, so nothing is scheduled on attach
 * and onDraw is the only rendering step. Outside edit mode, a tap that starts inside the bounds
 * from the latest onDraw calls LauncherUtils.openGoogleSearch; preview instances register no touch
 * listener.
 */
package app.widget2;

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

import app.effects.SpecialEffectsUtils;
import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;
import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;
import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

public final class GoogleLogoWidget extends BaseWidget {
    public final Path path;
    public final TextPaint textPaint;
    public final RectF bounds;
    public final Typeface typeface;
    /**
     * Down point saved on ACTION_DOWN and compared on ACTION_UP.
     */
    public float touchDownX;
    public float touchDownY;

    public GoogleLogoWidget(final Context context, final WidgetConfig widgetConfig, final boolean flag, final boolean isPreview) {
        super(context, widgetConfig);
        this.context = context;
        this.textPaint = new TextPaint(1);
        this.path = new Path();
        this.bounds = new RectF();
        // Style 0 keeps the face normal, where the other widgets here use bold.
        this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp21.ttf"), 0);
        // Only non-preview instances listen for touches.
        if (!isPreview) {
            this.setOnTouchListener(this);
        }
    }

    @Override
    public final void setWidgetType() {
        this.widgetType = WidgetType.CUSTOMVIEW;
    }

    /**
     * No refresh is scheduled because the content is constant; attach and detach only defer to
     * BaseWidget.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final RectF frame = super.bounds;
        frame.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
        final RectF bounds = this.bounds;
        bounds.left = frame.width() * 0.1f;
        bounds.top = 0.0f;
        // Unlike the other widgets here, the bottom edge comes from fractionFromTop on the frame;
        // onTouch tests taps against these same bounds.
        bounds.right = m_2.A(frame, 0.8f, bounds.left);
        bounds.bottom = GeometryUtils.fractionFromTop(frame, 0.6f, bounds.top);
        final TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        // Letters are 1.1 times the bounds height, e.g. 110 px for 100 px bounds, and are centered
        // on their path.
        textPaint.setTextSize(1.1f * bounds.height());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(this.typeface);
        textPaint.setColor(Color.parseColor("#2f5faa"));
        final Path path = this.path;
        // Reset before each letter; otherwise the new segment would be appended and the letter
        // would be laid along the combined path.
        path.reset();
        // Each letter's endpoints come from its own fractions of bounds around centerX, so moving
        // one letter means changing only its pair; all letters share one vertical offset and
        // therefore one baseline.
        path.lineTo(m_2.w(bounds, 0.3f, SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.w(bounds, 0.4f, bounds.centerX()))), bounds.centerY());
        canvas.drawTextOnPath("G", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        // Each of the six letters gets its own hex color set just before it is drawn.
        textPaint.setColor(Color.parseColor("#be1d30"));
        path.reset();
        path.lineTo(m_2.w(bounds, 0.15f, SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.w(bounds, 0.25f, bounds.centerX()))), bounds.centerY());
        canvas.drawTextOnPath("o", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        textPaint.setColor(Color.parseColor("#cab235"));
        path.reset();
        path.lineTo(SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.w(bounds, 0.1f, bounds.centerX())), bounds.centerY());
        canvas.drawTextOnPath("o", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        textPaint.setColor(Color.parseColor("#2f5faa"));
        path.reset();
        path.lineTo(m_2.A(bounds, 0.15f, SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.A(bounds, 0.05f, bounds.centerX()))), bounds.centerY());
        canvas.drawTextOnPath("g", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        textPaint.setColor(Color.parseColor("#4f9947"));
        path.reset();
        path.lineTo(m_2.A(bounds, 0.25f, SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.A(bounds, 0.15f, bounds.centerX()))), bounds.centerY());
        canvas.drawTextOnPath("l", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        textPaint.setColor(Color.parseColor("#be1d30"));
        path.reset();
        path.lineTo(m_2.A(bounds, 0.35f, SpecialEffectsUtils.moveToCenterY(bounds, path, m_2.A(bounds, 0.25f, bounds.centerX()))), bounds.centerY());
        canvas.drawTextOnPath("e", path, 0.0f, GeometryUtils.topBaseline(bounds, 0.1f, bounds.height() * 1.1f / 3.0f), textPaint);
        this.drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // In edit mode the event goes to BaseWidget's handling instead of the tap logic.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case 1: {
                // ACTION_UP acts only when isWithinTapDistance accepts the down and up points and
                // the down point lies strictly inside bounds.
                if (LauncherUtils.isWithinTapDistance(this.touchDownX, motionEvent.getX(), this.touchDownY, motionEvent.getY(), false, false) && this.touchDownX > this.bounds.left && this.touchDownX < this.bounds.right && this.touchDownY > this.bounds.top && this.touchDownY < this.bounds.bottom) {
                    LauncherUtils.openGoogleSearch();
                    break;
                }
                break;
            }
            case 0: {
                this.touchDownX = motionEvent.getX();
                this.touchDownY = motionEvent.getY();
                break;
            }
        }
        // Returning false leaves the event unconsumed by this listener, so the view's own
        // onTouchEvent still runs.
        return false;
    }
}
