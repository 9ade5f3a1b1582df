/*
 * Shows a nine-step slider for values 0.1 to 0.5 in steps of 0.05, drawn as a white line with
 * ticks, a dot on the selected step and percentage labels. onDraw sizes everything from the view
 * width and stores padding and trackBounds. setPointerSelected then uses those to map a horizontal
 * offset to a step. setValue pushes a changed value into the settings panel's adapter and redraws
 * its preview, while setIconPaddingValue only sets the value and redraws.
 */
package slider;

import app.effects.IconAdapterBase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.gms.common.internal.m_2;

import app.dock.OnIconPaddingChangeListener;
import h4.ActivityResultHandler;
import settings.IconSettingsPanel;

public final class PercentSliderView extends View {

    public TextPaint percentPaint;
    public TextPaint titlePaint;
    public Paint trackPaint;

    /**
     * Must equal one of the nine step values exactly, since onDraw compares with ==; any other
     * value draws no dot.
     */
    public float selectedValue;
    public RectF trackBounds;
    public float trackBottom;
    public float tickHalfLength;
    public float dotRadius;
    public int padding;
    public OnIconPaddingChangeListener changeListener;

    public PercentSliderView(Context context) {
        super(context);
    }

    /**
     * Forwards an offset to setPointerSelected, which may call setValue and so notify the panel.
     */
    public static void selectAt(PercentSliderView slider, float offset) {
        slider.setPointerSelected(offset);
    }

    /**
     * Maps an offset to a step by testing bands in order, and the first match wins. Step k,
     * counting from 0, pairs fraction k/8 with value 0.1 + 0.05k, e.g. fraction 0.5 with 0.3. The
     * first band starts padding left of the track and the last ends padding right of it. padding
     * and trackBounds come from the latest onDraw, so a draw must come first.
     */
    private void setPointerSelected(float offset) {
        if (offset > trackBounds.left - padding && offset < m_2.A(trackBounds,0.125f,trackBounds.left)) {
            setValue(0.1f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.125f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.125f,trackBounds.left))) {
            setValue(0.15f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.25f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.25f,trackBounds.left))) {
            setValue(0.2f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.375f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.375f,trackBounds.left))) {
            setValue(0.25f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.5f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.5f,trackBounds.left))) {
            setValue(0.3f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.625f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.625f,trackBounds.left))) {
            setValue(0.35f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.75f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.75f,trackBounds.left))) {
            setValue(0.4f);
        } else if (offset > m_2.w(trackBounds,0.0625f,m_2.A(trackBounds,0.875f,trackBounds.left)) &&
                offset < m_2.A(trackBounds,0.0625f,m_2.A(trackBounds,0.875f,trackBounds.left))) {
            setValue(0.45f);
        } else if (offset > m_2.w(trackBounds,0.0625f,trackBounds.left + trackBounds.width()) && offset < trackBounds.left + trackBounds.width() + padding) {
            setValue(0.5f);
        } else {
            // Reached for offsets in no band, including one exactly on a band edge, since every
            // test is strict. Only offsets past the right end plus padding give 0.5; all others
            // give 0.1.
            if (offset > trackBounds.left + trackBounds.width() + padding) {
                setValue(0.5f);
            } else {
                setValue(0.1f);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All geometry scales with width. Width 400 gives padding 20, a zero-height track at y 20
        // from x 20 to 380, dot radius 10 and ticks reaching 5 above and below the line.
        padding = (int) (0.05f * getWidth());
        trackBottom = 1.0f * padding;
        dotRadius = padding * 0.5f;

        trackBounds.set((float) padding, trackBottom, getWidth() - padding, trackBottom);
        tickHalfLength = dotRadius * 0.5f;

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawLine(trackBounds.left, trackBounds.centerY(), trackBounds.right, trackBounds.centerY(), trackPaint);
        trackPaint.setColor(Color.parseColor("#ffffff"));
        // Ticks, dots and labels for a step use the same m_2.A call with that step's fraction, so
        // they stay aligned. The end steps use the track's left and right edges.
        canvas.drawLine(trackBounds.left, trackBounds.centerY() - tickHalfLength, trackBounds.left, trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.125f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.125f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.25f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.25f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.375f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.375f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.5f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.5f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.625f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.625f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.75f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.75f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(m_2.A(trackBounds,0.875f,trackBounds.left), trackBounds.centerY() - tickHalfLength, m_2.A(trackBounds,0.875f,trackBounds.left), trackBounds.centerY() + tickHalfLength, trackPaint);
        canvas.drawLine(trackBounds.right, trackBounds.centerY() - tickHalfLength, trackBounds.right, trackBounds.centerY() + tickHalfLength, trackPaint);

        // The paint is left in fill style after this; the next onDraw sets stroke again before
        // drawing the line.
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#ffffff"));
        if (selectedValue == 0.1f) {
            canvas.drawCircle(trackBounds.left, trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.15f) {
            canvas.drawCircle(m_2.A(trackBounds,0.125f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.2f) {
            canvas.drawCircle(m_2.A(trackBounds,0.25f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.25f) {
            canvas.drawCircle(m_2.A(trackBounds,0.375f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.3f) {
            canvas.drawCircle(m_2.A(trackBounds,0.5f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.35f) {
            canvas.drawCircle(m_2.A(trackBounds,0.625f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.4f) {
            canvas.drawCircle(m_2.A(trackBounds,0.75f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.45f) {
            canvas.drawCircle(m_2.A(trackBounds,0.875f,trackBounds.left), trackBounds.centerY(), dotRadius, trackPaint);
        } else if (selectedValue == 0.5f) {
            canvas.drawCircle(trackBounds.right, trackBounds.centerY(), dotRadius, trackPaint);
        }

        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setColor(Color.parseColor("#ffffff"));
        percentPaint.setColor(Color.parseColor("#ffffff"));
        // Label baselines sit three dot radii below the line, e.g. y 50 for width 400.
        canvas.drawText("10%", trackBounds.left, trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("15%", m_2.A(trackBounds,0.125f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("20%", m_2.A(trackBounds,0.25f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("25%", m_2.A(trackBounds,0.375f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("30%", m_2.A(trackBounds,0.5f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("35%", m_2.A(trackBounds,0.625f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("40%", m_2.A(trackBounds,0.75f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("45%", m_2.A(trackBounds,0.875f,trackBounds.left), trackBounds.centerY() + (3 * dotRadius), percentPaint);
        canvas.drawText("50%", trackBounds.left + trackBounds.width(), trackBounds.centerY() + (3 * dotRadius), percentPaint);
    }

    /**
     * Sets the shown value without going through setValue, so the panel's adapter and preview are
     * not updated.
     */
    public void setIconPaddingValue(float value) {
        selectedValue = value;
        invalidate();
    }

    public void setOnIconPaddingChange(OnIconPaddingChangeListener listener) {
        // Only stored here; setValue reads it on each change.
        changeListener = listener;
    }

    public void setValue(float value) {
        // Does nothing when the value is unchanged, so tapping the current step doesn't refresh
        // the preview.
        if (selectedValue != value) {
            selectedValue = value;
            // changeListener must be set through setOnIconPaddingChange and be an
            // ActivityResultHandler on the panel. A null listener fails with NullPointerException, and another
            // type fails with ClassCastException.
            IconSettingsPanel panel = (IconSettingsPanel) ((ActivityResultHandler) changeListener).target;
            IconAdapterBase adapter = panel.adapter;
            // The new padding is written to the adapter before the adapter is handed to the preview
            // view and refreshed, so the refresh sees it.
            adapter.iconPadding = value;
            EffectPreviewView preview = panel.preview;
            preview.adapter = adapter;
            // The preview is refreshed from the adapter and invalidated, and the slider is
            // invalidated too so its dot moves.
            preview.refresh();
            preview.invalidate();
            invalidate();
        }
    }

}
