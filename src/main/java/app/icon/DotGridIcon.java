/*
 * Draws a grid icon of rounded squares: a 3x3 grid for the primary and outline styles and a 2x2
 * grid for the secondary style. The add methods append squares to the shared path at offsets of 0
 * or ±3 dotRadius from the bounds' centre. Only addTopDots resets the path first, so calling the
 * three in sequence yields all nine squares in one path. drawPrimary instead draws them in three
 * groups: five in the flat colour, two with the primary gradient and two with the secondary
 * gradient. dotRadius is shared and drawSecondary changes it, so the 3x3 draws set it again before
 * use.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import base.IconBase;
import com.google.android.gms.common.internal.m_2;
import app.effects.IconAdapterBase;
import app.effects.SpecialEffectsUtils;

// Icon made of rounded squares laid out on a 3x3 grid.
public final class DotGridIcon extends IconBase {

    /**
     * Resets the path, then adds five squares at grid cells (column, row) (-1,0), (1,-1), (0,-1),
     * (-1,-1) and (-1,1), where -1 means left or up. Each square is 2 dotRadius wide with centres
     * 3 dotRadius apart, leaving a gap of one dotRadius. At iconSize 100, dotRadius 12.35 gives
     * squares 24.7 wide, centres 37.05 apart and corners of 7.41 (0.6 dotRadius).
     */
    public final void addTopDots() {
        this.dotX = this.bounds.centerX() - (this.dotRadius * 3.0f);
        this.dotY = this.bounds.centerY();
        this.path.reset();
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() + (this.dotRadius * 3.0f);
        this.dotY = this.bounds.centerY() - (this.dotRadius * 3.0f);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX();
        this.dotY = this.bounds.centerY() - (this.dotRadius * 3.0f);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() - (this.dotRadius * 3.0f);
        this.dotY = this.bounds.centerY() - (this.dotRadius * 3.0f);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() - (this.dotRadius * 3.0f);
        this.dotY = this.bounds.centerY() + (this.dotRadius * 3.0f);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);
    }

    /**
     * Appends the centre-column squares at rows 1 and 0 without resetting. drawOutline lets them
     * join the earlier squares; drawPrimary resets first so they form their own path.
     */
    public final void addMiddleDots() {
        this.dotX = this.bounds.centerX();
        this.dotY = this.bounds.centerY() + (3.0f * this.dotRadius);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX();
        this.dotY = this.bounds.centerY();
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);
    }

    /**
     * Appends the right-column squares at rows 1 and 0, which completes the nine cells; it does
     * not reset the path either.
     */
    public final void addBottomDots() {
        this.dotX = this.bounds.centerX() + (3.0f * this.dotRadius);
        this.dotY = this.bounds.centerY() + (3.0f * this.dotRadius);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() + (3.0f * this.dotRadius);
        this.dotY = this.bounds.centerY();
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (this.dotRadius * 6.0f) / 10.0f, (this.dotRadius * 6.0f) / 10.0f, Path.Direction.CW);
    }

    public DotGridIcon(Context context, IconAdapterBase iconAdapterBase) {
        super(context, iconAdapterBase);
    }

    @Override // base.IconBase
    public final void drawPrimary(Canvas canvas) {
        // Set here because drawSecondary leaves dotRadius at 0.22 iconSize. The 3x3 grid then
        // spans 8 dotRadius, about 0.988 iconSize.
        this.dotRadius = 0.1235f * iconSize;
        // The primary gradient runs from centreX - dotRadius to centreX + dotRadius, exactly the
        // width of the centre-column squares. The secondary gradient, from 2 to 4 dotRadius right
        // of centre, covers the right-column squares the same way.
        setPrimaryGradient(this.bounds.centerX() - this.dotRadius, this.bounds.centerY(), this.bounds.centerX() + this.dotRadius, this.bounds.centerY(), 0.0f, 1.0f);
        setSecondaryGradient(this.bounds.centerX() + (this.dotRadius * 2.0f), this.bounds.centerY(), this.bounds.centerX() + (this.dotRadius * 4.0f), this.bounds.centerY(), 0.0f, 1.0f);
        this.paint.setColor(Color.parseColor("#" + colorHexWithSuffix));

        addTopDots();
        canvas.drawPath(this.path, this.paint);

        this.paint.setShader(this.primaryShader);
        this.paint.setDither(true);
        // Reset so the gradient pass draws only the two centre-column squares, not the five
        // already painted.
        this.path.reset();
        addMiddleDots();
        canvas.drawPath(this.path, this.paint);

        this.paint.setShader(this.secondaryShader);
        // Same again, so the secondary shader is applied only to the two right-column squares.
        this.path.reset();
        addBottomDots();
        canvas.drawPath(this.path, this.paint);
        // Clears both shaders and dither from the shared paint, then restores anti-aliasing, which
        // reset also clears.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    @Override // base.IconBase
    public final void drawSecondary(Canvas canvas) {
        m_2.u(new StringBuilder("#"), colorHexWithSuffix, this.paint);

        // 2x2 layout: squares 0.44 iconSize wide, centred ±0.256 iconSize from the middle, leaving
        // a 0.512 - 0.44 = 0.072 iconSize gap and 0.132 iconSize corners. The new dotRadius stays
        // in the field after this method returns.
        this.dotX = this.bounds.centerX() - (0.256f * iconSize);
        this.dotY = this.bounds.centerY() - (0.256f * iconSize);
        this.dotRadius = iconSize * 0.22f;
        this.path.reset();
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (6.0f * this.dotRadius) / 10.0f, (6.0f * this.dotRadius) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() + (0.256f * iconSize);
        this.dotY = this.bounds.centerY() - (0.256f * iconSize);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (6.0f * this.dotRadius) / 10.0f, (6.0f * this.dotRadius) / 10.0f, Path.Direction.CW);

        this.dotX = this.bounds.centerX() - (0.256f * iconSize);
        this.dotY = this.bounds.centerY() + (0.256f * iconSize);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (6.0f * this.dotRadius) / 10.0f, (6.0f * this.dotRadius) / 10.0f, Path.Direction.CW);

        // Draws the first three squares, then switches to the second color for the last one
        float centerX = SpecialEffectsUtils.appendColorAndReset(SpecialEffectsUtils.drawPathToBuilder(canvas, this.path, this.paint, "#"), colorHex, this.paint, this.path, this.bounds);

        // Lower-right square; its x centre is offset from the helper's returned value rather than
        // from bounds.centerX() directly.
        this.dotX = centerX + (0.256f * iconSize);
        this.dotY = this.bounds.centerY() + (0.256f * iconSize);
        this.path.addRoundRect(this.dotX - this.dotRadius, this.dotY - this.dotRadius, this.dotX + this.dotRadius, this.dotY + this.dotRadius, (6.0f * this.dotRadius) / 10.0f, (6.0f * this.dotRadius) / 10.0f, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
    }

    @Override // base.IconBase
    public final void drawOutline(Canvas canvas) {
        // Reset because drawSecondary may have left dotRadius at 0.22 iconSize. No colour or
        // shader is set here, so all nine squares are drawn in one call with whatever paint state
        // is current.
        this.dotRadius = 0.1235f * iconSize;
        addTopDots();
        addMiddleDots();
        addBottomDots();
        canvas.drawPath(this.path, this.paint);
    }

    @Override // base.IconBase, android.view.View
    public final void onDraw(Canvas canvas) {
        // The base class draws first, so the grid drawn by drawContent lands over it.
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override // base.IconBase
    public void setColorForIP13(Canvas canvas) {
        setColorRangeForIP13(3, 45);
    }
}
