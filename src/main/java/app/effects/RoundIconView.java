/*
 * Paints one rounded square tile for an IconTheme at a fixed pixel size. The shown adapters create
 * it with kind 1 or kind 4. The constructor prepares one shared Paint and a diagonal
 * LinearGradient from the theme's first gradient pair. onDraw then chooses the fill by kind, and
 * onMeasure pins the view to size by size whatever the parent offers. Because kind is final, an
 * instance takes the same drawing branch on every frame.
 */
package app.effects;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import com.google.android.gms.common.internal.m_2;
import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Draws a square rounded-corner tile whose fill is picked by kind. As a RelativeLayout, onDraw
 * runs only because will-not-draw is cleared.
 */
public final class RoundIconView extends RelativeLayout
{
  /**
   * One Paint is reused by every onDraw call, so most branches reset it before use to drop
   * settings left by an earlier draw.
   */
  public final Paint paint;
  public final IconTheme theme;

  /**
   * Gives both the width and the height in pixels, and is the basis of the corner radius and the
   * gradient's extent.
   */
  public final int size;
  /**
   * Selects the fill in onDraw; in onMeasure every value, known or not, leads to the same square
   * measurement.
   */
  public final int kind;
  /**
   * Built once here, so its extent matches the size passed at construction and not any later
   * layout size.
   */
  public final LinearGradient gradient;

  public RoundIconView(Launcher context, IconTheme iconTheme, int iconSize, int iconType)
  {
    super(context);
    setWillNotDraw(false);
    kind = iconType;
    theme = iconTheme;
    size = iconSize;
    // Flag 1 is the anti-alias flag; the draw branches re-enable it themselves after reset clears
    // it.
    paint = new Paint(1);
    paint.setStyle(Paint.Style.FILL);
    // Every kind reads gradientColors[0][0] and [0][1] here, so both entries must exist even for
    // kinds that never draw the gradient. The gradient runs corner to corner, from (0,0) to
    // (size,size). With stops 0.3 and 0.7 and a size of 100, the first color is solid up to 30% of
    // the diagonal and blends into the second by 70%. CLAMP then holds the second color to the far
    // corner.
    gradient = new LinearGradient(0, 0, iconSize, iconSize, new int[] { m_2.h(new StringBuilder("#"), iconTheme.gradientColors[0][0]), m_2.h(new StringBuilder("#"), iconTheme.gradientColors[0][1]) }, new float[] { 0.3f, 0.7f }, Shader.TileMode.CLAMP);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Branches fall into four groups: solid colors[0] for default, 0 and 14 to 16; gradient for 1
    // to 7; solid colors[1] for 8 to 12; and 13, which layers a solid inner tile over the
    // gradient.
    switch (kind)
    {
    default:
      super.onDraw(canvas);
      // Reset clears any shader and the anti-alias flag, so anti-aliasing has to be turned back on
      // afterwards.
      paint.reset();
      paint.setAntiAlias(true);
      // The color value is prefixed with "#" and passed to m_2.u along with the paint that draws
      // the tile below.
      m_2.u(new StringBuilder("#"), theme.colors[0], paint);
      // The corner radius is 22% of size, so a 100-pixel tile gets 22-pixel rounded corners on
      // both axes.
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 0:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[0], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 1:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      // The shader supplies the fill, so no solid color is set in the gradient branches.
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 2:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 3:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 5:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 6:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 4:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 7:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      paint.setShader(gradient);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 9:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      // Kinds 8 to 12 differ from the default group only in reading the second entry, colors[1],
      // so that entry must exist for them.
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 8:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 10:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 12:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 11:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 13:
      super.onDraw(canvas);
      // This branch does not reset the paint first, so it starts from whatever state the previous
      // draw left on the shared paint.
      paint.setStyle(Paint.Style.FILL);
      paint.setShader(gradient);
      m_2.u(new StringBuilder("#"), theme.gradientColors[0][0], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);
      // The reset drops the gradient shader before the inner tile is drawn, so the inner fill does
      // not inherit it.
      paint.reset();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      m_2.u(new StringBuilder("#"), theme.colors[1], paint);
      // The inner tile is inset 20 pixels on each side. For a size of 100 it spans 20 to 80 on
      // both axes and reuses the outer radius of 22. Sizes of 40 or less leave it no positive
      // area.
      canvas.drawRoundRect(20, 20, size - 20, size - 20, size * 0.22f, size * 0.22f, paint);

      break;
    case 14:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      // Kinds 14 to 16 repeat the default fill with colors[0].
      m_2.u(new StringBuilder("#"), theme.colors[0], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 15:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[0], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);

      break;
    case 16:
      super.onDraw(canvas);
      paint.reset();
      paint.setAntiAlias(true);
      m_2.u(new StringBuilder("#"), theme.colors[0], paint);
      canvas.drawRoundRect(0, 0, size, size, size * 0.22f, size * 0.22f, paint);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The branch taken does not change the result: each one measures the children through the
    // parent and then overrides the view's own size.
    switch (kind)
    {
    default:
      // The super call lets RelativeLayout measure its children. The following call then replaces
      // the dimensions it recorded.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The tile ignores the parent's constraints, so an EXACTLY or AT_MOST spec smaller than size
      // still yields a size by size view.
      setMeasuredDimension(size, size);

      break;
    case 0:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 1:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 2:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 3:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 5:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 6:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 4:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 7:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 9:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 8:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 10:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 12:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 11:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 13:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 14:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 15:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(size, size);

      break;
    case 16:
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Kind 16 is the last listed case; it gets the same fixed square as all the others.
      setMeasuredDimension(size, size);
    }
  }
}
