/*
 * Draws a horizontal slider with five stops for 4 to 8 grid columns and turns a touch x position
 * into one of those counts. onDraw derives all geometry from the view width and stores it in
 * fields (tolerance, track), which setPointerSelected then reuses for hit-testing, so a touch is
 * mapped against the layout of the last draw. setValue pushes a changed count into the shared
 * Launcher instance and into the GridPreview held by the registered GridColumnsChangeAction, while
 * setGridColumnNumber only moves the knob.
 */
package app.gridsettings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;
import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.connection.GridColumnsChangeAction;
import app.launcher.LauncherUtils;

public final class GridColumnSlider extends View {

    public Paint paint;
    public Context context;
    /**
     * Reused rectangle that onDraw only calls set on, so it must be assigned before the first
     * draw.
     */
    public RectF track;
    public float trackTop;
    public float knobRadius;
    public int gridColumnNumber;
    /**
     * Five percent of the view width in pixels, set in onDraw; it is the track's horizontal margin
     * and also the extra slack accepted past either end when mapping touches.
     */
    public int tolerance;
    public TextPaint titlePaint;
    public TextPaint labelPaint;
    public float tickHalfLength;

    /**
     * Must be a GridColumnsChangeAction whose target is a GridPreview, because setValue casts to
     * both.
     */
    public OnGridColumnsChangeListener onGridColumnsChangeListener;

    public GridColumnSlider(Context ctx) {
        super(ctx);
    }

    public void setOnGridColsNumberChange(OnGridColumnsChangeListener onGridColumnsChangeListener) {
        this.onGridColumnsChangeListener = onGridColumnsChangeListener;
    }

    /**
     * Moves the knob without vibrating, updating the launcher or resizing the preview, so it only
     * reflects a value that is already in effect.
     */
    public void setGridColumnNumber(int grColNum) {
        this.gridColumnNumber = grColNum;
        invalidate();
    }

    /**
     * Maps x to 4..8 by testing a band around each tick from left to right, and the first band
     * that matches wins. The band bounds come from the same helper calls on the track that onDraw
     * uses to place the ticks, with 0.125 passed alongside each fraction. An x left of r.left
     * minus tolerance reaches the final else and selects 4.
     */
    private void setPointerSelected(float x) {
        RectF r = this.track;

        if (x > r.left - (tolerance) && x < m_2.A(r, 0.125F, r.left))      setValue(4);
        else if (x > m_2.w(r, 0.125F, m_2.A(r, 0.25F, r.left)) &&
                x < m_2.A(r, 0.125F, m_2.A(r, 0.25F, r.left)))      setValue(5);
        else if (x > m_2.w(r, 0.125F, m_2.A(r, 0.5F, r.left)) &&
                x < m_2.A(r, 0.125F, m_2.A(r, 0.5F, r.left)))      setValue(6);
        else if (x > m_2.w(r, 0.125F, m_2.A(r, 0.75F, r.left)) &&
                x < m_2.A(r, 0.125F, m_2.A(r, 0.75F, r.left)))      setValue(7);
        else if (x > m_2.w(r, 0.125F, r.width() + r.left) &&
                x < (r.left  + r.width()  + tolerance ))                                     setValue(8);
        else if (x > (r.left + r.width()  + tolerance))                                      setValue(8);
        else                                                                                 setValue(4);     // default to 4 columns
    }

    /**
     * Static entry point that takes the slider explicitly and forwards the touch x coordinate to
     * the private band lookup.
     */
    public static void selectFromTouch(GridColumnSlider gridColumnSlider, float x) {
        gridColumnSlider.setPointerSelected(x);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // Get geometry
        super.onDraw(canvas);
        // Example: a 1000 px wide view gives tolerance 50, trackTop 85, knobRadius 25 and a track
        // from (50, 85) to (950, 160) with centerY 122.5; the ticks then reach 12.5 px above and
        // below that line.
        tolerance = ((int) (this.getWidth() * 0.05f));
        trackTop = tolerance * 1.7f;
        knobRadius = tolerance * 0.5f;

        RectF r = track;
        r.set(tolerance, trackTop,
                getWidth() -  tolerance, trackTop + knobRadius * 3);

        tickHalfLength = knobRadius * 0.5f;

        final Paint p = paint;


////Draw Track
        m_2.u(m_2.i(p, Paint.Style.STROKE, "#"), n_2.j, p);
        canvas.drawLine(r.left, r.centerY(), r.right, r.centerY(), p);

// Draw tick marks
        m_2.u(new StringBuilder("#"), n_2.j, p);
        canvas.drawLine(r.left, r.centerY() - tickHalfLength,
                r.left, r.centerY() + tickHalfLength, paint);

        canvas.drawLine( m_2.A(r, 0.25F, r.left)  , r.centerY() - tickHalfLength,
                m_2.A(r,0.25f, r.left), r.centerY() + tickHalfLength, paint);

        canvas.drawLine(m_2.A(r, 0.5F, r.left)  , r.centerY() - tickHalfLength,
                m_2.A(r,0.5f, r.left), r.centerY() + tickHalfLength, paint);

        canvas.drawLine(m_2.A(r, 0.75F, r.left) , r.centerY() - tickHalfLength,
                m_2.A(r,0.75f, r.left), r.centerY() + tickHalfLength, paint);

        canvas.drawLine(r.right, r.centerY() - tickHalfLength,
                r.right, r.centerY() + tickHalfLength, paint);



// Draw knob
        m_2.u(m_2.i(p, Paint.Style.FILL, "#"), n_2.j, p);
        // Values outside 4..8, such as the 0 the page assigns before syncing, draw no knob.
        switch (gridColumnNumber) {
            case 4:     // left end
                canvas.drawCircle(r.left, r.centerY(),
                        knobRadius, p);
                break;
            case 5:     // first quarter
                canvas.drawCircle(m_2.A(r, 0.25F, r.left), r.centerY(),
                        knobRadius, p);
                break;
            case 6:     // middle position
                canvas.drawCircle(m_2.A(r, 0.5F, r.left), r.centerY(),
                        knobRadius, p);
                break;
            case 7:     // third quarter
                canvas.drawCircle(m_2.A(r, 0.75F, r.left), r.centerY(),
                        knobRadius, p);
                break;
            case 8:     // right end
                canvas.drawCircle(r.right, r.centerY(),
                        knobRadius, p);
                break;
        }

// Draw labels
        TextPaint titleTextPaint = titlePaint;
        titleTextPaint.setTextAlign(Paint.Align.LEFT);
        m_2.u(new StringBuilder("#"), n_2.j, titleTextPaint);
        // The title's baseline sits above the track at centerY minus 3.2 knob radii, which is 42.5
        // px in the 1000 px example, and it starts at x 0 rather than at the track edge.
        canvas.drawText( context.getResources().getString(R.string.grid_columns),
                0f, r.centerY() - knobRadius * 3.2f, titleTextPaint );


        TextPaint labelTextPaint = labelPaint;
        m_2.u(new StringBuilder("#"), n_2.j, labelTextPaint);

        // Labels share the tick x positions and have their baseline at centerY plus 3 knob radii,
        // which is 197.5 px in the 1000 px example.
        canvas.drawText("4", r.left, r.centerY() + knobRadius * 3f, labelTextPaint);
        canvas.drawText("5", m_2.A(r, 0.25f, r.left), r.centerY() + knobRadius * 3f, labelTextPaint);
        canvas.drawText("6", m_2.A(r, 0.5f, r.left), r.centerY() + knobRadius * 3f, labelTextPaint);
        canvas.drawText("7", m_2.A(r, 0.75f, r.left), r.centerY() + knobRadius * 3f, labelTextPaint);
        canvas.drawText("8", r.left   + r.width(), r.centerY() + knobRadius * 3f, labelTextPaint);
    }

    /**
     * Acts only when i differs from the stored value, so repeated touch events inside one band do
     * not vibrate or rebuild the grid again. The launcher is updated before the preview, and the
     * preview receives the launcher's current rowCount. A listener that is null or of another type
     * fails only after the launcher has already changed.
     */
    public void setValue(final int i) {
        if (gridColumnNumber != i){
            LauncherUtils.vibrateView(this);
            gridColumnNumber = i;

            GridColumnsChangeAction changeAction = (GridColumnsChangeAction) onGridColumnsChangeListener;
            Launcher launcher = Launcher.instance;
            launcher.columnCount = i;
            launcher.applyGridColumns();
            Launcher.instance.updateGrid();
            ((GridPreview) changeAction.target).setGridSize(i, Launcher.instance.rowCount);

            // Redraws so the knob moves to its new stop.
            invalidate();
        }
    }
}
