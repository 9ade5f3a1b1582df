/*
 * Draws two radio-style rows, each a stroked circle with a label: dark fonts on top and light
 * fonts below. A smaller filled dot marks the chosen row. All sizes derive from unit, radius and
 * selectedRadius. paint, firstRect, secondRect and the labels must be set before the first draw
 * because the constructor leaves them unset; ThemeEditorPage assigns them.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.common.internal.m_2;
import com.google.android.gms.common.internal.n_2;

public final class FontStyleView extends View {

    public RectF firstRect;
    public String darkLabel;
    public String lightLabel;
    public float rowHeight;
    public float unit;
    public float columnSpacing;
    public FontColorListener fontColorListener;
    /**
     * 0 fills the lower (light) circle and 1 the upper (dark) one; any other value fills neither.
     */
    public int selectedIndex;
    public RectF secondRect;
    /**
     * ThemeEditorPage sets this to 0.8*unit and selectedRadius to half of that.
     */
    public float radius;
    public float selectedRadius;
    public Paint paint;

    public FontStyleView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0F);
        paint.setColor(-1);
        canvas.drawCircle(unit * 2.0F, unit * 2.0F, radius, paint);
        // Row one spans unit to 3*unit vertically, so its centre matches the circle's centre at
        // 2*unit.
        firstRect.set(unit, unit, (float) getWidth() - unit, unit * 2.0F + unit);
        m_2.u(m_2.i(paint, Paint.Style.FILL, "#"), n_2.j, paint);

        // Text starts 3.5 units from the view's left edge; with radius 0.8*unit the circle ends at
        // 2.8 units, so the label clears it.
        float title1X = this.firstRect.left + unit * 2.5f;
        float title1Y = this.firstRect.centerY() - (this.paint.descent() + this.paint.ascent()) / 2.0F;
        canvas.drawText(darkLabel, title1X, title1Y, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0F);
        paint.setColor(-1);
        canvas.drawCircle(2.0F * this.unit, 5.0F * this.unit, this.radius, paint);
        // Row two spans 4*unit to 6*unit, centred on the second circle at 5*unit.
        this.secondRect.set(this.unit, 4.0F * this.unit, (float) this.getWidth() - this.unit, 6.0F * this.unit);
        m_2.u(m_2.i(paint, Paint.Style.FILL, "#"), n_2.j, paint);

        float title2X = this.secondRect.left + unit * 2.5f;
        float title2Y = this.secondRect.centerY() - (this.paint.descent() + this.paint.ascent()) / 2.0F;
        canvas.drawText(lightLabel, title2X, title2Y, paint);

        paint.setStyle(Paint.Style.FILL);
        if (this.selectedIndex == 0) {
            canvas.drawCircle(unit * 2.0F, unit * 5.0F, selectedRadius, paint);
        } else if (this.selectedIndex == 1) {
            canvas.drawCircle(2.0F * this.unit, 2.0F * this.unit, this.selectedRadius, paint);
        }

    }

    /**
     * Only changes the marked row and redraws; the font colour listener is not called from here.
     */
    public void setFontStyle(int fontStyle) {
        this.selectedIndex = fontStyle;
        this.invalidate();
    }

    public void setOnFontColorListener(FontColorListener listener) {
        this.fontColorListener = listener;
    }
}
