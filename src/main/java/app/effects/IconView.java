/*
 * Draws one IconTheme as a round tile. onMeasure ignores the parent's specs, so the tile is always
 * exactly size pixels square, whatever the layout asks.
 */
package app.effects;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.google.android.gms.common.internal.m_2;

/**
 * A round effect tile: a disc in colors[0] (kind 4: the style's gradient) with a smaller disc in
 * colors[1] on it. Kinds 2, 4 and 16 are the plain, tinted and shaded effects.
 */
public final class IconView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final IconTheme theme;
    public final int size;
    public final int kind;

    public IconView(Launcher context, IconTheme theme, int size, int kind) {
        super(context);
        this.theme = theme;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // reset also clears anti-aliasing, so the next line turns it back on for each frame.
        paint.reset();
        paint.setAntiAlias(true);
        if (kind == 4) {
            // The gradient runs diagonally from the top-left corner to the bottom-right, clamped
            // at its ends; only the first pair of gradientColors is read.
            paint.setShader(new LinearGradient(0, 0, size, size, m_2.h(new StringBuilder("#"), theme.gradientColors[0][0]),
                    m_2.h(new StringBuilder("#"), theme.gradientColors[0][1]), Shader.TileMode.CLAMP));
        } else {
            m_2.u(new StringBuilder("#"), theme.colors[0], paint);
        }
        canvas.drawCircle(size / 2.0F, size / 2.0F, size / 2.0F, paint);
        // Without clearing it, the inner disc of a kind 4 tile would be filled by the gradient
        // shader.
        paint.setShader(null);
        m_2.u(new StringBuilder("#"), theme.colors[1], paint);
        // The inner radius is 0.2 of size against 0.5 for the outer disc: size 100 gives radii 20
        // and 50.
        canvas.drawCircle(size / 2.0F, size / 2.0F, size * 0.2F, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size);
    }
}
