/*
 * Draws a horizontal icon padding slider with eleven ticks labelled 0% to 50% in 5% steps, a
 * filled knob on the selected tick, a title and percent labels, all sized from the view width on
 * each draw. The creating page assigns the paints, trackRect and appContext directly before it is
 * drawn. A touch x goes through handleTouch to setPointerSelected, which picks a step and calls
 * setValue. A changed value vibrates, is stored in Launcher.instance.iconPadding and the
 * preferences, and redraws the preview icons of the IconSettingsPage reached through
 * paddingListener; setIconPaddingValue only stores and redraws.
 */
package app.dock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import badges.GroupView;
import app.launcher.LauncherUtils;
import app.launcher.actions.AppIconView;
import app.launcher.AppServices;
import h4.ActivityResultHandler;

public final class IconSizeSlider extends View {

    public Paint linePaint;
    /**
     * tickHalfHeight, circleRadius, edgeMargin and trackTop are recomputed from getWidth() at the
     * start of every onDraw; setPointerSelected uses the values from the last draw.
     */
    public float tickHalfHeight;
    public float circleRadius;

    public RectF trackRect;
    public TextPaint labelPaint;
    public TextPaint percentPaint;
    public int edgeMargin;
    /**
     * Selected padding fraction; onDraw compares it with the exact literals 0.00, 0.05, up to
     * 0.50.
     */
    public float value;
    public float trackTop;

    public OnIconPaddingChangeListener paddingListener;
    /**
     * Used only to load the title string in onDraw.
     */
    public Context appContext;

    public IconSizeSlider(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 960 gives edgeMargin 48, trackTop 81.6 and radius 24, so trackRect spans
        // x 48 to 912 and y 81.6 to 153.6, centerY 117.6, with ticks reaching 12 above and below
        // it.
        edgeMargin = (int) (getWidth() * 0.05F);
        trackTop = edgeMargin * 1.7F;
        circleRadius = edgeMargin * 0.5F;
        trackRect.set(edgeMargin, trackTop, getWidth() - edgeMargin, trackTop + circleRadius * 3);
        tickHalfHeight = 0.5F * circleRadius;

        //main line
        m_2.u(
            m_2.i(linePaint, Paint.Style.STROKE, "#"),
            n_2.j, linePaint);
        canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.right, trackRect.centerY(), linePaint);

        //tick marks
        m_2.u(new StringBuilder("#"), n_2.j, linePaint);
        // Eleven ticks in all: the two track ends and nine more drawn with m_2.A at 0.1 to 0.9.
        canvas.drawLine(trackRect.left, trackRect.centerY() - tickHalfHeight, trackRect.left, trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.1F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.1F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.2F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.2F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.3F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.3F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.4F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.4F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.5F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.5F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.6F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.6F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.7F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.7F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.8F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.8F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(m_2.A(trackRect, 0.9F, trackRect.left), trackRect.centerY() - tickHalfHeight, m_2.A(trackRect, 0.9F, trackRect.left), trackRect.centerY() + tickHalfHeight, linePaint);
        canvas.drawLine(trackRect.right, trackRect.centerY() - tickHalfHeight, trackRect.right, trackRect.centerY() + tickHalfHeight, linePaint);

        //draw filled circle
        m_2.u(
            m_2.i(linePaint, Paint.Style.FILL, "#"),
            n_2.j, linePaint);
        // Value 0.05·k puts the knob on tick k counted from 0 at the left end, e.g. 0.05 on the
        // second tick and 0.50 on the right end; a value equal to none of these literals draws no
        // knob.
        if (value == 0.00F) {
            canvas.drawCircle(trackRect.left, trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.05F) {
            canvas.drawCircle(m_2.A(trackRect, 0.1F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.10F) {
            canvas.drawCircle(m_2.A(trackRect, 0.2F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.15F) {
            canvas.drawCircle(m_2.A(trackRect, 0.3F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.20F) {
            canvas.drawCircle(m_2.A(trackRect, 0.4F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.25F) {
            canvas.drawCircle(m_2.A(trackRect, 0.5F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.30F) {
            canvas.drawCircle(m_2.A(trackRect, 0.6F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.35F) {
            canvas.drawCircle(m_2.A(trackRect, 0.7F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.40F) {
            canvas.drawCircle(m_2.A(trackRect, 0.8F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.45F) {
            canvas.drawCircle(m_2.A(trackRect, 0.9F, trackRect.left), trackRect.centerY(), circleRadius, linePaint);
        } else if (value == 0.50F) {
            canvas.drawCircle(trackRect.right, trackRect.centerY(), circleRadius, linePaint);
        }

        //title label
        labelPaint.setTextAlign(Paint.Align.LEFT);
        m_2.u(new StringBuilder("#"), n_2.j, labelPaint);
        // The title starts at x 0 with its baseline 3.2 radii above the track centre, e.g. 117.6 -
        // 76.8 = 40.8.
        canvas.drawText(appContext.getResources().getString(R.string.icon_size),
            0, trackRect.centerY() - circleRadius * 3.2F, labelPaint);

        //percent markers
        m_2.u(new StringBuilder("#"), n_2.j, percentPaint);
        // percentPaint is centred, so each label sits under its tick with a baseline 3 radii below
        // centre, e.g. 189.6; the 50% label uses left + width, the track's right end.
        canvas.drawText("0%", trackRect.left, trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("5%", m_2.A(trackRect, 0.1F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("10%", m_2.A(trackRect, 0.2F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("15%", m_2.A(trackRect, 0.3F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("20%", m_2.A(trackRect, 0.4F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("25%", m_2.A(trackRect, 0.5F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("30%", m_2.A(trackRect, 0.6F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("35%", m_2.A(trackRect, 0.7F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("40%", m_2.A(trackRect, 0.8F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("45%", m_2.A(trackRect, 0.9F, trackRect.left), trackRect.centerY() + circleRadius * 3, percentPaint);
        canvas.drawText("50%", trackRect.left + trackRect.width(), trackRect.centerY() + circleRadius * 3, percentPaint);
    }

    // Maps the touch position to the 5% step whose tick range contains it
    private void setPointerSelected(float x) {
        RectF rect = trackRect;

        // The first band starts edgeMargin left of the track, so touches in the left margin still
        // pick 0%.
        if (x > rect.left - edgeMargin && x < m_2.A(rect, 0.05F, rect.left)) {
            setValue(0.00F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.1F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.1F, rect.left))) {
            setValue(0.05F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.2F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.2F, rect.left))) {
            setValue(0.10F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.3F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.3F, rect.left))) {
            setValue(0.15F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.4F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.4F, rect.left))) {
            setValue(0.20F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.5F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.5F, rect.left))) {
            setValue(0.25F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.6F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.6F, rect.left))) {
            setValue(0.30F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.7F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.7F, rect.left))) {
            setValue(0.35F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.8F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.8F, rect.left))) {
            setValue(0.40F);
        } else if (x > (m_2.w(rect, 0.05F, m_2.A(rect, 0.9F, rect.left))) && x < m_2.A(rect, 0.05F, m_2.A(rect, 0.9F, rect.left))) {
            setValue(0.45F);
        } else if (x > m_2.w(rect, 0.05F, rect.right)) {
            setValue(0.50F);
        } else {
            // An x matching no band, such as one more than edgeMargin left of the track, also
            // yields 0%.
            setValue(0.00F);
        }
    }

    /**
     * Stores and redraws without the equality check, vibration, preference write or preview redraw
     * that setValue performs.
     */
    public void setIconPaddingValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setOnIconPaddingChange(OnIconPaddingChangeListener listener) {
        this.paddingListener = listener;
    }

    /**
     * Does nothing when v equals the current value, so repeated touches in one band vibrate and
     * save only once.
     */
    public void setValue(float v) {
        if (value != v) {
            LauncherUtils.vibrateView(this);
            value = v;
            // The listener must be an ActivityResultHandler whose target is an IconSettingsPage
            // with previewRow already built. Otherwise a cast fails here.
            ActivityResultHandler handler = (ActivityResultHandler) paddingListener;
            Launcher.sharedLock.getClass();
            // The launcher field and the preference are both updated before the preview children
            // are invalidated.
            Launcher.instance.iconPadding = v;
            AppServices.get().prefs.putFloat(R.string.pref_key__icon_padding, v);
            // Redraw the preview icons with the new padding
            ViewGroup group = (DockLayout) ((IconSettingsPage) handler.target).previewRow;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                // Only AppIconView and GroupView children are invalidated; other preview children
                // are not redrawn.
                if (childAt instanceof AppIconView || childAt instanceof GroupView) {
                    childAt.invalidate();
                }
            }
            // Redraws the slider itself so the knob moves to the new tick.
            invalidate();
        }
    }

    /**
     * Static entry for touch handling; x is compared directly with trackRect, which is in this
     * view's own coordinates.
     */
    public static void handleTouch(IconSizeSlider slider, float x) {
        slider.setPointerSelected(x);
    }
}
