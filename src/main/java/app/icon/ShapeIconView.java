/*
 * Draws a vector icon onto a Canvas in three overridden styles (primary, secondary and outline),
 * scaled from iconSize and placed within bounds. Each style method first sets the shared centerX,
 * centerY and unit fields. It then calls drawBodyPath, drawHandlePath and drawDotGrid, which read
 * those fields along with the inherited path and paint, so the fields must be set before any
 * helper runs. drawBodyPath only rebuilds the path, while drawHandlePath appends to whatever the
 * path already holds and then draws it. With an even-odd fill type, this lets the outline style
 * cut the handle shapes out of the body.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.effects.IconAdapterBase;
import app.effects.SpecialEffectsUtils;
import geometry.GeometryUtils;
import app.graphics.PathBuilder;
import base.IconBase;
import com.google.android.gms.common.internal.m_2;

public final class ShapeIconView extends IconBase {
    /**
     * Half of iconSize, set by each style method; shape offsets are fractions of it. For example,
     * iconSize 200 gives unit 100, so 0.99f * unit is 99 pixels.
     */
    public float unit;
    public float centerX;
    public float centerY;
    /**
     * Scratch values, overwritten by every circle or arc before use; they carry nothing between
     * calls.
     */
    public float circleX;
    public float circleY;
    public float radius;

    // Dot positions are given as percentages of the bounds' width and height.
    public final void drawDotGrid(Canvas canvas) {
        Paint paint = this.paint;
        RectF bounds = this.bounds;
        // With these steps the first grid has y = 4, 13.75, 23.5, 33.25, 43, 52.75 (6 rows) and x
        // = 51.5 to 90.5 (5 columns, since 100.25 exceeds 98), giving 30 dots.
        for (float y = 4f; y < 60f; y += 9.75f) {
            for (float x = 51.5f; x < 98f; x += 9.75f) {
                circleX = m_2.e(bounds, x, 100f, bounds.left);
                circleY = GeometryUtils.scaleY(bounds, y, 100f, bounds.top);
                // Dot radius is 0.035 * unit, which is 1.75% of iconSize. The dots take the
                // paint's current colour and style, so the caller must configure paint first.
                radius = unit * 0.035f;
                canvas.drawCircle(circleX, circleY, radius, paint);
            }
        }
        // Second grid, shifted half a step against the first
        for (float y = 8.875f; y < 55f; y += 9.75f) {
            for (float x = 56.375f; x < 98f; x += 9.75f) {
                circleX = m_2.e(bounds, x, 100f, bounds.left);
                circleY = GeometryUtils.scaleY(bounds, y, 100f, bounds.top);
                radius = unit * 0.035f;
                canvas.drawCircle(circleX, circleY, radius, paint);
            }
        }
    }

    public final void drawBodyPath(Canvas canvas) {
        // The path is reset here but not drawn; callers either draw it themselves or let
        // drawHandlePath append to it and draw the combined path.
        Path path = this.path;
        path.reset();
        // The outline runs from about centerX - 0.99 * unit to centerX + 0.98 * unit, nearly
        // filling the iconSize square. The short quadTo corners round each turn.
        PathBuilder.addCurveC(unit, 0.95f, centerY, path, centerX - unit * 0.99f);
        PathBuilder.addCurveB(unit, 0.95f, centerY, path, centerX - unit * 0.99f);
        path.quadTo(centerX - unit * 0.97f, unit * 0.99f + centerY, centerX - 0.93f * unit, unit * 0.98f + centerY);
        PathBuilder.addCurveB(unit, 0.98f, centerY, path, centerX);
        path.quadTo(0.035f * unit + centerX, unit * 0.98f + centerY, unit * 0.04f + centerX, unit * 0.95f + centerY);
        PathBuilder.addCurveB(unit, 0.55f, centerY, path, 0.04f * unit + centerX);
        PathBuilder.addCurveB(unit, 0.55f, centerY, path, 0.8f * unit + centerX);
        path.quadTo(unit * 0.95f + centerX, 0.55f * unit + centerY, unit * 0.98f + centerX, unit * 0.375f + centerY);
        PathBuilder.addCurveD(unit, 0.95f, centerY, path, unit * 0.98f + centerX);
        path.quadTo(unit * 0.98f + centerX, centerY - 0.97f * unit, unit * 0.95f + centerX, centerY - unit * 0.99f);
        PathBuilder.addCurveD(unit, 0.99f, centerY, path, centerX - unit * 0.95f);
        path.quadTo(centerX - 0.98f * unit, centerY - unit * 0.99f, centerX - 0.99f * unit, centerY - unit * 0.95f);
        path.close();
    }

    /**
     * Nothing is reset here, so any body contour left in the path by the caller is drawn together
     * with the handle shapes.
     */
    public final void drawHandlePath(Canvas canvas) {
        Path path = this.path;
        PathBuilder.addCurveA(unit, 0.485f, centerY, path, centerX - unit * 0.125f);
        PathBuilder.addCurveB(unit, 0.485f, centerY, path, unit * 0.7f + centerX);
        path.quadTo(0.6f * unit + centerX, 0.325f * unit + centerY, 0.7f * unit + centerX, unit * 0.15f + centerY);
        PathBuilder.addCurveB(unit, 0.15f, centerY, path, centerX - unit * 0.125f);
        path.quadTo(centerX - unit * 0.175f, 0.15f * unit + centerY, centerX - unit * 0.2f, unit * 0.2f + centerY);
        path.quadTo(centerX - 0.275f * unit, 0.305f * unit + centerY, centerX - 0.2f * unit, unit * 0.45f + centerY);
        path.quadTo(centerX - 0.175f * unit, unit * 0.485f + centerY, centerX - 0.125f * unit, unit * 0.485f + centerY);
        path.close();
        PathBuilder.addCurveC(unit, 0.925f, centerY, path, unit * 0.025f + centerX);
        PathBuilder.addCurveB(unit, 0.1f, centerY, path, 0.025f * unit + centerX);
        PathBuilder.addCurveB(unit, 0.1f, centerY, path, 0.825f * unit + centerX);
        path.quadTo(0.875f * unit + centerX, unit * 0.1f + centerY, unit * 0.91f + centerX, unit * 0.14f + centerY);
        SpecialEffectsUtils.lineToLinearAndClose(unit, 0.925f, centerY, path, 0.91f * unit + centerX);
        RectF bounds = this.bounds;
        // Horizontal and vertical positions are given as percentages of bounds, like the dot grid.
        circleX = m_2.e(bounds, 90.75f, 100f, bounds.left);
        circleY = GeometryUtils.scaleY(bounds, 66f, 100f, bounds.top);
        radius = unit * 0.1f;
        // Starts at the ellipse's 0° point, so arcTo joins without an extra line. The ellipse is
        // stretched vertically to 1.55 times radius.
        path.moveTo(circleX + radius, circleY);
        path.arcTo(circleX - radius, circleY - radius * 1.55f, circleX + radius, radius * 1.55f + circleY, 0.0F, 359.0F, false);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void drawPrimary(Canvas canvas) {
        RectF bounds = this.bounds;
        // Gradient runs from 0.1 * iconSize above centre to a point 0.4 * iconSize right and 0.05
        // * iconSize above centre.
        setPrimaryGradient(bounds.centerX(), bounds.centerY() - iconSize * 0.1f, iconSize * 0.4f + bounds.centerX(), bounds.centerY() - iconSize * 0.05f, 0.0F, 1.0F);
        Paint paint = this.paint;
        // Unlike the other styles, the horizontal anchor comes from PathBuilder.textStartX instead
        // of bounds.centerX.
        centerX = PathBuilder.textStartX(new StringBuilder("#"), colorHexWithSuffix, paint, bounds);
        centerY = bounds.centerY();
        unit = iconSize * 0.5f;
        drawBodyPath(canvas);
        Path path = this.path;
        // The body is drawn on its own, before the shader is set, so only the handle shapes use
        // primaryShader.
        canvas.drawPath(path, paint);
        // Path.reset keeps the fill type, so even-odd still applies to the handle contours built
        // next.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.reset();
        paint.setShader(primaryShader);
        drawHandlePath(canvas);
        // Resetting clears primaryShader before the dots are drawn in a flat colour.
        // Color.parseColor throws IllegalArgumentException if the hex string is malformed.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(m_2.i(paint, Paint.Style.FILL, "#").append(colorHexWithSuffix).toString()));
        drawDotGrid(canvas);
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    public final void drawSecondary(Canvas canvas) {
        Paint paint = this.paint;
        m_2.u(new StringBuilder("#"), colorHexWithSuffix, paint);
        RectF bounds = this.bounds;
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        unit = iconSize * 0.5f;
        paint.setStrokeCap(Paint.Cap.ROUND);
        Path path = this.path;
        path.reset();
        // Builds the first shape from several connected curves, then strokes it through
        // SpecialEffectsUtils before switching to colorHex for the second shape.
        PathBuilder.addCurveC(unit, 0.92f, centerY, path, 0.715f * unit + centerX);
        PathBuilder.addCurveD(unit, 0.92f, centerY, path, centerX - unit * 0.895f);
        PathBuilder.addCurveB(unit, 0.92f, centerY, path, centerX - 0.895f * unit);
        PathBuilder.addCurveB(unit, 0.92f, centerY, path, centerX);
        PathBuilder.addCurveB(unit, 0.775f, centerY, path, centerX);
        PathBuilder.addCurveC(unit, 0.92f, centerY, path, centerX);
        PathBuilder.addCurveB(unit, 0.0725f, centerY, path, centerX);
        StringBuilder stringBuilder = SpecialEffectsUtils.drawPathToBuilder(canvas, path, paint, "#");
        String hexColor = this.colorHex;
        SpecialEffectsUtils.appendColorResetPath(stringBuilder, hexColor, paint, path);
        PathBuilder.addCurveC(unit, 0.725f, centerY, path, unit * 0.91f + centerX);
        PathBuilder.addCurveB(unit, 0.4f, centerY, path, unit * 0.91f + centerX);
        path.quadTo(0.91f * unit + centerX, 0.575f * unit + centerY, unit * 0.7f + centerX, unit * 0.64f + centerY);
        PathBuilder.addCurveB(unit, 0.64f, centerY, path, centerX - unit * 0.3f);
        circleX = centerX - 0.3f * unit;
        circleY = 0.425f * unit + centerY;
        radius = unit * 0.215f;
        // Sweeping 180° clockwise from 90° traces the left half of a circle, from its bottom
        // through its left edge to its top. The circle has radius 0.215 * unit and is centred at
        // (centerX - 0.3 * unit, centerY + 0.425 * unit). Because forceMoveTo is false, a line
        // joins it to the previous point.
        path.arcTo(circleX - radius, circleY - radius, circleX + radius, circleY + radius, 90f, 180f, false);
        PathBuilder.addCurveB(unit, 0.2f, centerY, path, 0.525f * unit + centerX);
        PathBuilder.addCurveA(unit, 0.64f, centerY, path, 0.6f * unit + centerX);
        path.quadTo(unit * 0.375f + centerX, 0.475f * unit + centerY, 0.51f * unit + centerX, unit * 0.225f + centerY);
        path.quadTo(0.625f * unit + centerX, 0.15f * unit + centerY, 0.725f * unit + centerX, unit * 0.225f + centerY);
        path.quadTo(0.8f * unit + centerX, 0.375f * unit + centerY, unit * 0.7f + centerX, unit * 0.45f + centerY);
        SpecialEffectsUtils.drawPathSetAntiAlias(canvas, path, paint, true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + hexColor));
        // Two columns of three dots with radius 0.075 * unit. With unit 100 the left column sits
        // at offsets 0, 35.625 and 68.25 below centerY - 72.
        circleX = 0.26f * unit + centerX;
        circleY = centerY - unit * 0.72f;
        radius = unit * 0.075f;
        canvas.drawCircle(circleX, circleY, radius, paint);
        circleY = 4.75f * radius + (centerY - unit * 0.72f);
        canvas.drawCircle(circleX, circleY, radius, paint);
        circleY = 9.1f * radius + (centerY - unit * 0.72f);
        canvas.drawCircle(circleX, circleY, radius, paint);
        // Only the first right-hand dot uses centerY - 0.65 * unit. The next two are still
        // measured from centerY - 0.72 * unit, which puts them at 35.4375 and 64.5 below it when
        // unit is 100.
        circleX = 0.595f * unit + centerX;
        circleY = centerY - 0.65f * unit;
        radius = unit * 0.075f;
        canvas.drawCircle(circleX, circleY, radius, paint);
        circleY = 4.725f * radius + (centerY - unit * 0.72f);
        canvas.drawCircle(circleX, circleY, radius, paint);
        circleY = 8.6f * radius + (centerY - unit * 0.72f);
        canvas.drawCircle(circleX, circleY, radius, paint);
    }

    @Override
    public final void drawOutline(Canvas canvas) {
        RectF bounds = this.bounds;
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        unit = iconSize * 0.5f;
        Paint paint = this.paint;
        m_2.u(new StringBuilder("#"), colorHexWithSuffix, paint);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        // Fill style stays set while drawHandlePath draws body and handle as one even-odd path, so
        // the handle and ellipse show as holes in the body.
        drawBodyPath(canvas);
        path.setFillType(Path.FillType.EVEN_ODD);
        drawHandlePath(canvas);
        paint.setStyle(style);
        paint.setColor(Color.parseColor("#" + colorHexWithSuffix));
        drawDotGrid(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is dispatched through IconBase.drawContent after the base class has drawn.
        drawContent(canvas);
    }

    @Override
    public void setColorForIP13(Canvas canvas) {
        // The canvas is not used; only the fixed range 35 to 45 is passed to the base class.
        setColorRangeForIP13(35, 45);
    }

    public ShapeIconView(Context context, IconAdapterBase iconAdapterBase) {
        super(context, iconAdapterBase);
    }
}
