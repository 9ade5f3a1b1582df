/*
 * Draws a logo from three curved shapes, a trail of six shrinking dots and three groups of
 * concentric bubbles, all placed relative to bounds and scaled by iconSize. Each of the three
 * overridden draw methods (drawPrimary, drawOutline, drawSecondary) first stores the bounds centre
 * and half of iconSize in fields. It then runs the shared helpers drawCurves, drawDots and
 * drawBubbles, which read those fields and so must only run after them. All drawing goes through
 * one shared path and paint, so each helper's output depends on the path contents and fill type
 * left by whatever ran before it. drawPrimary paints with two gradient shaders, drawOutline with
 * one flat colour, and drawSecondary adds two arcs and switches between two colours.
 */
package app.icon.logo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.google.android.gms.common.internal.m_2;
import app.effects.IconAdapterBase;
import app.effects.SpecialEffectsUtils;
import geometry.GeometryUtils;
import base.IconBase;
import app.graphics.PathBuilder;

public final class LogoIcon extends IconBase {
  /**
   * Half of iconSize, refreshed by each draw method before any helper runs; every radius and curve
   * offset is a fraction of it, e.g. iconSize 200 gives 100, so a 0.18 radius is 18 px.
   */
  public float halfSize;
  /**
   * Bounds centre, recomputed by each draw method; the helpers read these fields rather than
   * bounds, so a stale value would shift the whole drawing.
   */
  public float centerX;
  public float centerY;
  /**
   * Scratch values overwritten by every circle and arc; some steps read pointX after an arcTo,
   * relying on it still holding that arc's centre.
   */
  public float pointX;
  public float pointY;
  public float radius;

  /**
   * Curves take the plain fill colour, dots the primary gradient and bubbles the secondary
   * gradient, and then the paint is reset.
   */
  @Override
  public final void drawPrimary(final Canvas canvas) {
    final RectF b = bounds;
    centerX = b.centerX();
    centerY = b.centerY();
    halfSize = iconSize * 0.5f;

    // x0 equals x1, so the primary gradient runs straight down, spanning 0.18 halfSize either side
    // of the height the bubbles use; at halfSize 100 that is 36 px, the outer bubble's diameter.
    float x0 = m_2.e(b,2f,100f, b.centerX());
    float y0 = GeometryUtils.scaleY(b, 33f, 100f, b.centerY()) - halfSize*0.18f;
    float x1 = m_2.e(b,2f,100f, b.centerX());
    float y1 = GeometryUtils.scaleY(b, 33f, 100f, b.centerY()) + halfSize*0.18f;
    setPrimaryGradient(x0,y0,x1,y1,0,1);
    // The secondary gradient runs from 57%/34% of iconSize to 30%/15%, measured from the top-left
    // corner, so it slants up and to the left.
    x0 = b.left + iconSize*0.57f;
    y0 = b.top + iconSize*0.34f;
    x1 = b.left + iconSize*0.3f;
    y1 = b.top + iconSize*0.15f;
    setSecondaryGradient(x0,y0,x1,y1,0,1);

    Paint p = paint;
    // drawCurves runs before either shader is set in this method, so the curves are filled with
    // this colour.
    p.setColor(Color.parseColor(m_2.i(p, Paint.Style.FILL,"#").append(colorHexWithSuffix).toString()));
    //curve path
    drawCurves(canvas);
    //dots
    p.setShader(primaryShader);
    drawDots(canvas);

    //circles
    p.setShader(secondaryShader);
    // drawCurves left the path in EVEN_ODD, and reset keeps the fill type, so each group's three
    // concentric circles fill as an outer ring plus a centre dot with a gap between them.
    drawBubbles(canvas);

    // reset clears the shader, style and flags, so later draws don't inherit a gradient;
    // anti-aliasing is switched back on because the reset cleared it too.
    p.reset();
    p.setAntiAlias(true);
  }

  /**
   * Six circles whose radii shrink from 0.18 to 0.07 halfSize; at halfSize 100 they are 18, 15,
   * 12.25, 10.1, 8.5 and 7 px.
   */
  public final void drawDots(final Canvas canvas) {
    final RectF b = bounds;
    Path path = this.path;
    Paint paint = this.paint;
    float tmp;
    // Empties the path but keeps any fill type set earlier, such as the EVEN_ODD from drawCurves.
    path.reset();

    // circles are added without resetting the path in between
    tmp  = centerX;
    pointX = m_2.e(b,5.5f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 33.75f,100f, tmp);
    radius = halfSize*0.18f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    // The path keeps earlier circles, so each drawPath repaints all circles so far: the first dot
    // is painted six times and the last once.
    canvas.drawPath(path, paint);

    tmp  = centerX;
    pointX = m_2.x(b,1f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 29.5f,100f, tmp);
    radius = halfSize*0.15f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);

    tmp  = centerX;
    pointX = m_2.x(b,5.5f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 25.5f,100f, tmp);
    radius = halfSize*0.1225f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);

    tmp  = centerX;
    pointX = m_2.x(b,10f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 21.9f,100f, tmp);
    radius = halfSize*0.101f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);

    tmp  = centerX;
    pointX = m_2.x(b,14.5f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 18.25f,100f, tmp);
    radius = halfSize*0.085f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);

    tmp  = centerX;
    pointX = m_2.x(b,18.25f,100f, tmp);
    tmp = centerY;
    pointY = PathBuilder.pointY(b, 15.25f,100f, tmp);
    radius = halfSize*0.07f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);
  }

  /**
   * Builds and fills three shapes from PathBuilder and SpecialEffectsUtils segments, each scaled
   * by halfSize around the centre.
   */
  public final void drawCurves(final Canvas canvas) {
    final RectF b = bounds;
    Path path = this.path;
    path.reset();
    // The first shape runs over three semicircular arcs of radius 0.2 halfSize centred where
    // drawBubbles puts its groups, leaving a 0.02 halfSize gap (2 px at halfSize 100) around their
    // 0.18 outer circles.
    PathBuilder.addCurveA(halfSize, 0.38f, centerY, path, centerX + halfSize * 0.9f);
    PathBuilder.addCurveB(halfSize, 0.38f, centerY, path, centerX - halfSize * 0.71f);
    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, centerX - halfSize * 0.985f);
    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, centerX - halfSize * 0.645f);

    pointX = m_2.x(b,22f,100f, centerX);
    pointY = GeometryUtils.scaleY(b,33f,100f, centerY);
    radius = halfSize * 0.2f;
    // With forceMoveTo false, arcTo joins the arc to the previous point with a straight line
    // instead of starting a new contour; a start of 180 with a sweep of 180 runs from the circle's
    // left across its top to its right.
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    // Reads pointX of the arc just drawn before the next line overwrites it, targeting 1.4 radius
    // past that centre (28 px at radius 20).
    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, pointX + radius * 1.4f);
    pointX = m_2.e(b,2f,100f, centerX);
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, pointX + radius * 1.4f);
    pointX = m_2.e(b,26f,100f, centerX);
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    // Closes the first shape 1.9 radius past the last arc centre.
    SpecialEffectsUtils.lineToLinearAndClose(halfSize, 0.66f, centerY, path, pointX + radius * 1.9f);
    Paint paint = this.paint;
    canvas.drawPath(path, paint);

    path.reset();
    PathBuilder.addCurveC(halfSize, 0.015f, centerY, path, centerX + halfSize * 0.45f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.45f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX - halfSize * 0.675f);

    pointX = m_2.x(b,33f,100f, centerX);
    pointY = GeometryUtils.scaleY(b,8.45f,100f, centerY);
    radius = halfSize * 0.18f;
    // A start of 90 with a sweep of 180 runs from the bottom through the left to the top, giving a
    // left-hand half circle of radius 0.18 halfSize.
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 90, 180, false);

    PathBuilder.addCurveD(halfSize, 0.015f, centerY, path, centerX - halfSize * 0.435f);
    PathBuilder.addCurveD(halfSize, 0.215f, centerY, path, centerX - halfSize * 0.435f);
    PathBuilder.addCurveD(halfSize, 0.215f, centerY, path, centerX - halfSize * 0.29f);
    SpecialEffectsUtils.lineToSubtractScaled(halfSize, 0.015f, centerY, path, centerX - halfSize * 0.29f);
    canvas.drawPath(path, paint);

    path.reset();
    PathBuilder.addCurveC(halfSize, 0.2f, centerY, path, centerX + halfSize * 0.99f);
    PathBuilder.addCurveD(halfSize, 0.2f, centerY, path, centerX + halfSize * 0.48f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.48f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.9f);
    PathBuilder.addCurveD(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.9f);
    SpecialEffectsUtils.lineToSubtractScaled(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.99f);

    paint.setStyle(Paint.Style.FILL);
    // EVEN_ODD applies to the whole path, so the inner contour appended next without a reset cuts
    // a hole where it overlaps the outer one; the setting also outlasts later reset calls.
    path.setFillType(Path.FillType.EVEN_ODD);
    PathBuilder.addCurveC(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.84f);
    PathBuilder.addCurveD(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.54f);
    PathBuilder.addCurveB(halfSize, 0.22f, centerY, path, centerX + halfSize * 0.54f);
    SpecialEffectsUtils.lineToLinearAndClose(halfSize, 0.22f, centerY, path, centerX + halfSize * 0.84f);
    canvas.drawPath(path, paint);
  }

  /**
   * Three groups at one shared height, each made of concentric circles with radii 0.18, 0.11 and
   * 0.065 halfSize.
   */
  public final void drawBubbles(final Canvas canvas) {
    final RectF b = bounds;

    float tmp = centerX;
    pointX = m_2.x(b,22f,100f, tmp);
    tmp = centerY;
    pointY = GeometryUtils.scaleY(b, 33f,100f, tmp);
    radius = halfSize*0.18f;

    // circles are appended to the path as it was left by the previous drawing
    Path path = this.path;

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.11f;

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.065f;

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    Paint paint = this.paint;
    // drawPath paints everything the path holds; after drawDots that includes the six dots, so in
    // drawPrimary they are painted again with the secondary shader.
    canvas.drawPath(path, paint);

    tmp = centerX;
    pointX = m_2.e(b,2f,100f, tmp);
    radius = halfSize*0.18f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.11f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.065f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);

    tmp = centerX;
    pointX = m_2.e(b,26f,100f, tmp);
    radius = halfSize*0.18f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.11f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.065f;
    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    canvas.drawPath(path, paint);
  }

  /**
   * Paints the whole logo in one fill colour with no gradient set here; the centre fields are
   * recomputed because the helpers read them and nothing else in this method sets them.
   */
  @Override
  public final void drawOutline(final Canvas canvas) {
    Paint p = paint;
    m_2.u(m_2.i(p, Paint.Style.FILL, "#"), colorHexWithSuffix, p);
    final RectF b = bounds;
    centerX = b.centerX();
    centerY = b.centerY();
    halfSize = iconSize * 0.5f;
    drawCurves(canvas);
    drawDots(canvas);
    drawBubbles(canvas);
  }

  /**
   * Draws two arcs on arcBounds, then repeats drawCurves' geometry inline so that style and colour
   * can change between shapes.
   */
  @Override
  public final void drawSecondary(final Canvas canvas) {
    Paint paint = this.paint;
    m_2.u(new StringBuilder("#"), colorHexWithSuffix, paint);
    final RectF a = arcBounds;
    // The 270° arc from 180° ends at 90°, and the second arc covers 100° to 170°, leaving a 10°
    // gap at each end of it.
    canvas.drawArc(a, 180,270,false, paint);
    m_2.u(new StringBuilder("#"), colorHex, paint);
    canvas.drawArc(a, 100,70,false, paint);

    // The outline shapes below use colorHexWithSuffix. Only the third shape's hole and the first
    // bubble group switch to colorHex.
    m_2.u(new StringBuilder("#"), colorHexWithSuffix, paint);
    final RectF b = bounds;
    centerX = b.centerX();
    centerY = b.centerY();
    halfSize = iconSize * 0.5f;
    paint.setStyle(Paint.Style.FILL);
    Path path = this.path;
    path.reset();
    PathBuilder.addCurveA(halfSize, 0.38f, centerY, path, centerX + halfSize * 0.9f);
    PathBuilder.addCurveB(halfSize, 0.38f, centerY, path, centerX - halfSize * 0.71f);
    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, centerX - halfSize * 0.985f);
    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, centerX - halfSize * 0.645f);

    pointX = m_2.x(b,22f,100f, centerX);
    pointY = GeometryUtils.scaleY(b,33f,100f, centerY);
    radius = halfSize * 0.2f;
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, pointX + radius * 1.4f);
    pointX = m_2.e(b,2f,100f, centerX);
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    PathBuilder.addCurveB(halfSize, 0.66f, centerY, path, pointX + radius * 1.4f);
    pointX = m_2.e(b,26f,100f, centerX);
    path.arcTo(pointX - radius, pointY - radius, pointX + radius, pointY + radius, 180, 180, false);

    SpecialEffectsUtils.lineToLinearAndClose(halfSize, 0.66f, centerY, path, pointX + radius * 1.9f);
    canvas.drawPath(path, paint);

    path.reset();
    PathBuilder.addCurveC(halfSize, 0.015f, centerY, path, centerX + halfSize * 0.45f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.45f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX - halfSize * 0.675f);

    pointX = m_2.x(b,33f,100f, centerX);
    pointY = GeometryUtils.scaleY(b, 8.45f,100f, centerY);
    radius = halfSize*0.18f;

    path.arcTo(pointX - radius, pointY  - radius, pointX + radius, pointY  + radius, 90, 180, false);

    PathBuilder.addCurveD(halfSize, 0.015f, centerY, path, centerX - halfSize * 0.435f);
    PathBuilder.addCurveD(halfSize, 0.215f, centerY, path, centerX - halfSize * 0.435f);
    PathBuilder.addCurveD(halfSize, 0.215f, centerY, path, centerX - halfSize * 0.29f);
    SpecialEffectsUtils.lineToSubtractScaled(halfSize, 0.015f, centerY, path, centerX - halfSize * 0.29f);
    canvas.drawPath(path, paint);

    // drawDots resets the path itself, so it must come after the second shape has been drawn; the
    // dots use the current suffix colour.
    drawDots(canvas);

    // Unlike drawCurves, this outer contour of the third shape is stroked rather than filled.
    paint.setStyle(Paint.Style.STROKE);
    path.reset();
    PathBuilder.addCurveC(halfSize, 0.2f, centerY, path, centerX + halfSize * 0.99f);
    PathBuilder.addCurveD(halfSize, 0.2f, centerY, path, centerX + halfSize * 0.48f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.48f);
    PathBuilder.addCurveB(halfSize, 0.35f, centerY, path, centerX + halfSize * 0.9f);
    PathBuilder.addCurveD(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.9f);
    SpecialEffectsUtils.lineToSubtractScaled(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.99f);
    canvas.drawPath(path, paint);

    paint.setStyle(Paint.Style.FILL);
    // The inner contour is appended without a reset, so this draw fills both contours together
    // under EVEN_ODD.
    path.setFillType(Path.FillType.EVEN_ODD);
    PathBuilder.addCurveC(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.84f);
    PathBuilder.addCurveD(halfSize, 0.08f, centerY, path, centerX + halfSize * 0.54f);
    PathBuilder.addCurveB(halfSize, 0.22f, centerY, path, centerX + halfSize * 0.54f);
    SpecialEffectsUtils.lineToLinearAndClose(halfSize, 0.22f, centerY, path, centerX + halfSize * 0.84f);
    SpecialEffectsUtils.drawPathSetColor(canvas, path, paint, "#", colorHex);

    pointX = m_2.x(b,22f,100f, centerX);
    pointY = GeometryUtils.scaleY(b, 33f,100f, centerY);
    radius = halfSize * 0.18f;
    // The reset leaves only the first bubble group in the path for the colorHex draw; drawBubbles
    // then appends all three groups on top of it.
    path.reset();

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.11f;

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    radius = halfSize*0.065f;

    path.addCircle(pointX, pointY, radius, Path.Direction.CW);
    SpecialEffectsUtils.drawPathSetColor(canvas, path, paint, "#", colorHex);
    drawBubbles(canvas);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawContent(canvas);
  }

  @Override
  public void setColorForIP13(Canvas paramCanvas) {
    setColorRangeForIP13(31, 45);
  }

  public LogoIcon(Context context, IconAdapterBase host) {
    super(context, host);
  }

}
