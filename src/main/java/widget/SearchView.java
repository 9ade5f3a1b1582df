/*
 * Draws a search-bar widget: a bold right-aligned "Search" label, a vertical rule, and a
 * left-aligned "By google" label, all sized from the view's height. onDraw recomputes bounds to
 * cover the whole view. Outside the launcher's edit mode, onTouch opens Google search when a short
 * tap starts inside those bounds. Preview instances never register the touch listener.
 */
package widget;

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

import app.launcher.LauncherUtils;
import app.launcher.WidgetConfig;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

import geometry.GeometryUtils;

public final class SearchView extends BaseWidget {

    public final TextPaint textPaint;
    public final Typeface typeface;
    public final Paint linePaint;
    public final Path textPath;
    /**
     * This rectangle is separate from the inherited super.bounds. It is filled on each onDraw and
     * read by onTouch, and stays all zero until the first draw, so no tap can match before then.
     */
    public final RectF bounds;

    public float touchX;
    public float touchY;

    public SearchView(Context context, WidgetConfig config, boolean flag, boolean isPreview) {
        super(context, config);
        this.context = context;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPath = new Path();
        bounds = new RectF();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // A bold variant is derived from the asset font once and reused for both labels.
        typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/tp6.ttf"), Typeface.BOLD);
        if (!isPreview) {
            setOnTouchListener(this);

        }
    }
    
    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.CUSTOMVIEW;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The inherited rectangle is resized to the view on every draw and serves only as the
        // frame for this view's own bounds.
        RectF frame = super.bounds;
        frame.set(0.0F, 0.0F, getWidth(), getHeight());

        bounds.left = 0.0F;
        bounds.top = 0.0F;
        bounds.right = frame.width() + 0.0F;
        bounds.bottom = frame.height() + bounds.top;

        textPaint.setColor(Color.BLACK);
        textPaint.setStyle(Paint.Style.FILL);

        // Text is 55% of the height with its baseline 65% down; a 100-px-tall view gives 55-px
        // text on a baseline 65 px below the top.
        textPaint.setTextSize(bounds.height() * 0.55f);
        // Right alignment makes "Search" end at the path's end point.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTypeface(typeface);

        textPath.reset();
        textPath.moveTo(
                m_2.A(bounds, 0.02f, bounds.left), // slight left padding
                bounds.top
        );
        textPath.lineTo(
                m_2.e(bounds, 38f, 100f, bounds.left),
                bounds.top
        );

        canvas.drawTextOnPath(
                "Search",
                textPath,
                0,
                bounds.height() * 0.65f,
                textPaint
        );

        linePaint.setColor(Color.parseColor("#000000"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f);
        // Both endpoints use the same x expression, so this draws a vertical 3-px stroke.
        canvas.drawLine(
                m_2.e(bounds,42.5f,100f, bounds.left),
                GeometryUtils.fractionFromTop(bounds, 0.05f, bounds.top),
                m_2.e(bounds,42.5f,100f, bounds.left),
                GeometryUtils.topBaseline(bounds, 0.05f, bounds.bottom),
                linePaint
        );

        // Left alignment makes "By google" start at the new path's start point. Its size, typeface
        // and colour carry over from "Search".
        textPaint.setTextAlign(Paint.Align.LEFT);

        textPath.reset();
        textPath.moveTo(
                m_2.e(bounds,47f,100f, bounds.left),
                bounds.top
        );
        textPath.lineTo(
                m_2.w(bounds, 0.02f, bounds.right), // slight right padding
                bounds.top
        );
        canvas.drawTextOnPath(
                "By google",
                textPath,
                0,
                bounds.height() * 0.65f,
                textPaint
        );
        linePaint.reset();
        linePaint.setAntiAlias(true);
        drawOverlay(canvas);
        linePaint.setColor(Color.parseColor("#FF0000"));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = motionEvent.getX();
                touchY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_UP:
                float x = motionEvent.getX();
                float y = motionEvent.getY();

                // The release must stay within tap distance, and the recorded press point, not the
                // release point, must lie strictly inside bounds.
                if (LauncherUtils.isWithinTapDistance(touchX, x, touchY, y, false, false) &&
                        touchX > bounds.left &&
                        touchX < bounds.right &&
                        touchY > bounds.top &&
                        touchY < bounds.bottom) {

                    LauncherUtils.openGoogleSearch();
                }
                break;
        }
        // The event is never reported as consumed outside edit mode.
        return false;
    }

}
