/*
 * Draws an icon of three nested arc-shaped bands centred on a point 0.37 iconSize below the
 * bounds' middle, plus a secondary variant made of a rounded frame, three arcs and a dot.
 * addUpperCurve, addMiddleCurve and addLowerCurve each rebuild the shared path and draw it with
 * the current paint. addUpperCurve also sets arcCenterY, which the other two only read, so it must
 * run first. drawPrimary and drawOutline call the three in that order; drawPrimary attaches the
 * primary gradient shader only before the lowest band. Every arc spans 230 to 310 degrees, the top
 * of its ellipse around the vertical line through bounds.centerX().
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import base.IconBase;
import com.google.android.gms.common.internal.m_2;
import app.effects.IconAdapterBase;
import app.effects.SpecialEffectsUtils;

// Icon built from three nested arc bands that share one center below the icon's middle.
public final class ArcShapeIcon extends IconBase {

    /**
     * Fills the widest band. It draws an outer arc on arcRect, then connector segments placed as
     * fractions of arcRect's width and height, then the inner arc on arcRect2 traced backwards. At
     * iconSize 100 the outer radii are 70.9 by 72.9 and the inner radii 53 by 55, giving a band
     * about 18 thick. It overwrites radiusX, radiusY, arcRect, arcRect2 and path.
     */
    public final void addUpperCurve(Canvas canvas) {
        RectF bounds = this.bounds;
        // Kept in a field because addMiddleCurve and addLowerCurve read it without recomputing it.
        // Called before this method, they would use whatever value an earlier call left.
        this.arcCenterY = bounds.centerY() + (this.iconSize * 0.37f);
        // The path is shared by all three bands, so without this reset the previous band's
        // contours would be drawn again.
        this.path.reset();
        this.radiusX = (this.iconSize * 0.71f) - (this.iconSize * 0.001f);
        this.radiusY = (this.iconSize * 0.73f) - (this.iconSize * 0.001f);
        this.arcRect.set(bounds.centerX() - this.radiusX, this.arcCenterY - this.radiusY, bounds.centerX() + this.radiusX, this.arcCenterY + this.radiusY);
        // Android measures angles clockwise from the positive x axis, so a start of 230 with a
        // sweep of 80 covers the top of the ellipse around 270 degrees.
        this.path.arcTo(this.arcRect, 230.0f, 80.0f, false);
        this.path.quadTo(this.arcRect.centerX() - (this.arcRect.width() * 0.368f), this.arcRect.top + (this.arcRect.height() * 0.152f), this.arcRect.centerX() - (this.arcRect.width() * 0.343f), this.arcRect.top + (this.arcRect.height() * 0.17f));
        this.path.lineTo(this.arcRect.centerX() - (this.arcRect.width() * 0.29f), this.arcRect.top + (this.arcRect.height() * 0.22f));
        this.path.quadTo(this.arcRect.centerX() - (this.arcRect.width() * 0.27f), this.arcRect.top + (this.arcRect.height() * 0.245f), this.arcRect.centerX() - (this.arcRect.width() * 0.25f), this.arcRect.top + (this.arcRect.height() * 0.22f));
        this.radiusX = (this.iconSize * 0.71f) - (this.iconSize * 0.18f);
        this.radiusY = (this.iconSize * 0.73f) - (this.iconSize * 0.18f);
        this.arcRect2.set(bounds.centerX() - this.radiusX, this.arcCenterY - this.radiusY, bounds.centerX() + this.radiusX, this.arcCenterY + this.radiusY);
        // The negative sweep walks the inner ellipse back from 310 to 230, so the outer and inner
        // edges run in opposite directions and close into one filled region.
        this.path.arcTo(this.arcRect2, 310.0f, -80.0f, false);
        // These connector points are still fractions of the outer arcRect, not arcRect2, so both
        // sides are placed against the same reference rectangle.
        this.path.quadTo(this.arcRect.centerX() + (this.arcRect.width() * 0.27f), this.arcRect.top + (this.arcRect.height() * 0.245f), this.arcRect.centerX() + (this.arcRect.width() * 0.29f), this.arcRect.top + (this.arcRect.height() * 0.22f));
        this.path.lineTo(this.arcRect.centerX() + (this.arcRect.width() * 0.343f), this.arcRect.top + (this.arcRect.height() * 0.17f));
        this.path.quadTo(this.arcRect.centerX() + (this.arcRect.width() * 0.36f), this.arcRect.top + (this.arcRect.height() * 0.16f), this.arcRect.centerX() + (this.arcRect.width() * 0.343f), this.arcRect.top + (this.arcRect.height() * 0.135f));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Same construction as addUpperCurve, one step inward. The outer radii are 0.47 by 0.49
     * iconSize and the inner radii 0.287 by 0.307 (47 by 49 and 28.7 by 30.7 at iconSize 100). It
     * reads arcCenterY without setting it, so addUpperCurve must have run first.
     */
    public final void addMiddleCurve(Canvas canvas) {
        this.path.reset();
        this.radiusX = (this.iconSize * 0.71f) - (this.iconSize * 0.24f);
        this.radiusY = (this.iconSize * 0.73f) - (this.iconSize * 0.24f);
        this.arcRect.set(this.bounds.centerX() - this.radiusX, this.arcCenterY - this.radiusY, this.bounds.centerX() + this.radiusX, this.arcCenterY + this.radiusY);
        this.path.arcTo(this.arcRect, 230.0f, 80.0f, false);
        this.path.quadTo(this.arcRect.centerX() - (this.arcRect.width() * 0.378f), this.arcRect.top + (this.arcRect.height() * 0.16f), this.arcRect.centerX() - (this.arcRect.width() * 0.315f), this.arcRect.top + (this.arcRect.height() * 0.2f));
        this.path.lineTo(this.arcRect.centerX() - (this.arcRect.width() * 0.255f), this.arcRect.top + (this.arcRect.height() * 0.26f));
        this.path.quadTo(this.arcRect.centerX() - (this.arcRect.width() * 0.223f), this.arcRect.top + (this.arcRect.height() * 0.29f), this.arcRect.centerX() - (this.arcRect.width() * 0.195f), this.arcRect.top + (this.arcRect.height() * 0.26f));
        this.radiusX = (this.iconSize * 0.71f) - (this.iconSize * 0.423f);
        this.radiusY = (this.iconSize * 0.73f) - (this.iconSize * 0.423f);
        this.arcRect2.set(this.bounds.centerX() - this.radiusX, this.arcCenterY - this.radiusY, this.bounds.centerX() + this.radiusX, this.arcCenterY + this.radiusY);
        this.path.arcTo(this.arcRect2, 310.0f, -80.0f, false);
        this.path.quadTo(this.arcRect.centerX() + (this.arcRect.width() * 0.223f), this.arcRect.top + (this.arcRect.height() * 0.29f), this.arcRect.centerX() + (this.arcRect.width() * 0.255f), this.arcRect.top + (this.arcRect.height() * 0.26f));
        this.path.lineTo(this.arcRect.centerX() + (this.arcRect.width() * 0.315f), this.arcRect.top + (this.arcRect.height() * 0.2f));
        this.path.quadTo(this.arcRect.centerX() + (this.arcRect.width() * 0.378f), this.arcRect.top + (this.arcRect.height() * 0.16f), this.arcRect.centerX() + (this.arcRect.width() * 0.32f), this.arcRect.top + (this.arcRect.height() * 0.115f));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * The innermost shape has only one arc, with radii 0.228 by 0.248 iconSize. Instead of a
     * second arc, its outline closes through points just above arcRect's centre. It also depends
     * on arcCenterY from addUpperCurve.
     */
    public final void addLowerCurve(Canvas canvas) {
        this.path.reset();
        this.radiusX = (this.iconSize * 0.71f) - (this.iconSize * 0.482f);
        this.radiusY = (this.iconSize * 0.73f) - (this.iconSize * 0.482f);
        this.arcRect.set(this.bounds.centerX() - this.radiusX, this.arcCenterY - this.radiusY, this.bounds.centerX() + this.radiusX, this.arcCenterY + this.radiusY);
        this.path.arcTo(this.arcRect, 230.0f, 80.0f, false);
        this.path.quadTo(this.arcRect.centerX() - (this.arcRect.width() * 0.39f), this.arcRect.top + (this.arcRect.height() * 0.18f), this.arcRect.centerX() - (this.arcRect.width() * 0.28f), this.arcRect.top + (this.arcRect.height() * 0.25f));
        // Unlike the other connector points, these vertical offsets are scaled by the rect's
        // width, not its height.
        this.path.lineTo(this.arcRect.centerX() - (this.arcRect.width() * 0.06f), this.arcRect.centerY() - (0.05f * this.arcRect.width()));
        this.path.quadTo(this.arcRect.centerX(), this.arcRect.centerY() - (this.arcRect.width() * 0.02f), this.arcRect.centerX() + (this.arcRect.width() * 0.06f), this.arcRect.centerY() - (this.arcRect.width() * 0.05f));
        this.path.lineTo(this.arcRect.centerX() + (this.arcRect.width() * 0.28f), this.arcRect.top + (this.arcRect.height() * 0.25f));
        this.path.quadTo(this.arcRect.centerX() + (this.arcRect.width() * 0.39f), this.arcRect.top + (this.arcRect.height() * 0.18f), this.arcRect.centerX() + (this.arcRect.width() * 0.32f), this.arcRect.top + (this.arcRect.height() * 0.12f));
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    public ArcShapeIcon(Context context, IconAdapterBase iconAdapterBase) {
        super(context, iconAdapterBase);
    }

    @Override // base.IconBase
    public final void drawPrimary(Canvas canvas) {
        // The gradient endpoints run vertically from 0.15 to 0.3 iconSize below the centre. The
        // resulting shader is attached to the paint only before addLowerCurve.
        setPrimaryGradient(this.bounds.centerX(), this.bounds.centerY() + (0.15f * iconSize), this.bounds.centerX(), this.bounds.centerY() + (0.3f * iconSize), 0.0f, 1.0f);
        this.paint.setColor(Color.parseColor("#" + colorHexWithSuffix));

        // Upper goes first because it sets arcCenterY. These two bands are drawn before the shader
        // is attached.
        addUpperCurve(canvas);
        addMiddleCurve(canvas);
        this.paint.setShader(this.primaryShader);
        this.paint.setDither(true);
        addLowerCurve(canvas);

        // Reset clears the shader and dither so later drawing with the shared paint does not
        // inherit the gradient. Anti-aliasing is turned back on because reset clears it as well.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }

    @Override // base.IconBase
    public final void drawSecondary(Canvas canvas) {
        m_2.u(SpecialEffectsUtils.setStrokeCapToBuilder(this.paint, Paint.Cap.BUTT, "#"), colorHexWithSuffix, this.paint);
        // One corner radius serves all four rounded corners of the frame.
        float corner = this.iconSize * 0.16f;

        // Upper and lower halves of the rounded frame, open on the right side
        this.path.reset();
        // Upper half: it rises from top+0.46 to top+0.19 iconSize, turns a corner, runs 0.62
        // across and turns a second corner. It then drops 0.27 back to top+0.46, so both ends stop
        // at the same height. Its horizontal reach is 0.16 + 0.62 + 0.16 = 0.94 iconSize from the
        // 0.03 right inset.
        this.path.moveTo(this.bounds.right - (this.iconSize * 0.03f), this.bounds.top + (this.iconSize * 0.46f));
        this.path.lineTo(this.bounds.right - (this.iconSize * 0.03f), this.bounds.top + (this.iconSize * 0.03f) + corner);
        this.path.rQuadTo(0.0f, -corner, -corner, -corner);
        this.path.rLineTo(-this.iconSize * 0.62f, 0.0f);
        this.path.rQuadTo(-corner, 0.0f, -corner, corner);
        this.path.rLineTo(0.0f, this.iconSize * 0.27f);
        // Mirror of the upper half about the horizontal middle: it starts at bottom-0.46 iconSize
        // and every vertical step has its sign flipped.
        this.path.moveTo(this.bounds.right - (this.iconSize * 0.03f), this.bounds.bottom - (this.iconSize * 0.46f));
        this.path.lineTo(this.bounds.right - (this.iconSize * 0.03f), (this.bounds.bottom - (this.iconSize * 0.03f)) - corner);
        this.path.rQuadTo(0.0f, corner, -corner, corner);
        this.path.rLineTo(-this.iconSize * 0.62f, 0.0f);
        this.path.rQuadTo(-corner, 0.0f, -corner, -corner);
        this.path.rLineTo(0.0f, -this.iconSize * 0.27f);
        // Both halves are separate contours of one path, so a single drawPath renders them.
        canvas.drawPath(this.path, this.paint);

        this.paint.setColor(Color.parseColor(SpecialEffectsUtils.setStrokeCapToBuilder(this.paint, Paint.Cap.ROUND, "#").append(colorHex).toString()));
        float outerRadiusX = iconSize * 0.48f;
        float outerRadiusY = iconSize * 0.6f;
        // The arcs share the same 0.37 iconSize offset below the middle as arcCenterY in the
        // primary shapes. Their radii shrink inward: 0.48 by 0.6, then 0.36 by 0.44, then 0.21 by
        // 0.297 iconSize.
        float centerY = this.bounds.centerY() + (0.37f * iconSize);
        this.arcRect.set(bounds.centerX() - outerRadiusX, centerY - outerRadiusY, bounds.centerX() + outerRadiusX, centerY + outerRadiusY);
        canvas.drawArc(this.arcRect, 230.0f, 80.0f, false, paint);

        float middleRadiusX = (iconSize * 0.48f) - (iconSize * 0.12f);
        float middleRadiusY = (iconSize * 0.6f) - (iconSize * 0.16f);
        this.arcRect.set(this.bounds.centerX() - middleRadiusX, centerY - middleRadiusY, this.bounds.centerX() + middleRadiusX, centerY + middleRadiusY);
        canvas.drawArc(this.arcRect, 230.0f, 80.0f, false, this.paint);

        float innerRadiusX = (this.iconSize * 0.48f) - (this.iconSize * 0.27f);
        float innerRadiusY = (this.iconSize * 0.6f) - (this.iconSize * 0.303f);
        this.arcRect.set(this.bounds.centerX() - innerRadiusX, centerY - innerRadiusY, this.bounds.centerX() + innerRadiusX, centerY + innerRadiusY);
        // The innermost arc spans 234 to 306 degrees, 72 in all, narrower than the 80 degrees of
        // the other two.
        canvas.drawArc(this.arcRect, 234.0f, 72.0f, false, this.paint);
        // Fill style with zero stroke width makes the circle solid. Neither setting is restored,
        // so the paint leaves this method in fill style.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(0.0f);
        // arcRect is centred on bounds.centerX(), so the dot sits on the vertical centre line. It
        // is 0.24 iconSize below the middle, 0.13 iconSize above the arcs' shared centre, with
        // radius 0.055 iconSize.
        canvas.drawCircle(this.arcRect.centerX(), this.bounds.centerY() + (0.24f * iconSize), this.iconSize * 0.055f, this.paint);
    }

    @Override // base.IconBase
    public final void drawOutline(Canvas canvas) {
        // Only the colour is set here; shader, style and other paint state stay as they were on
        // entry.
        this.paint.setColor(Color.parseColor("#" + colorHexWithSuffix));

        // Same order as drawPrimary, so arcCenterY is set before the middle and lower bands read
        // it.
        addUpperCurve(canvas);
        addMiddleCurve(canvas);
        addLowerCurve(canvas);
    }

    @Override // base.IconBase, android.view.View
    public final void onDraw(Canvas canvas) {
        // The base class draws first, so whatever drawContent paints lands over it.
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override // base.IconBase
    public void setColorForIP13(Canvas canvas) {
        setColorRangeForIP13(41, 45);
    }
}
