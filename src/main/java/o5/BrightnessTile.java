/*
 * Draws the brightness slider from fillLevel, a percentage that is divided by 100 for drawLevel,
 * which fills the tile in white from the bottom. It then picks one of three sun icons by that
 * level and sizes the icon by the tile's width. clipPath must be set before the first draw,
 * because drawLevel resets it.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The brightness slider: filled from the bottom up to fillLevel percent, with a sun that grows
 * with the level.
 */
public final class BrightnessTile extends TileView {
    public float fillLevel;
    public RectF lowRect;
    public RectF midRect;
    public RectF highRect;
    public Path clipPath;
    public int maxBrightness;
    public int brightness;
    public Drawable lowIcon;
    public Drawable mediumIcon;
    public Drawable highIcon;

    public BrightnessTile(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLevel(canvas, clipPath, fillLevel / 100.0F);
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() - getWidth() / 2.0F;
        // Below 34 the small sun is 30% of the width, below 67 the medium one is 35%, and
        // otherwise the large one is 40%. For example, with width 200, height 400 and level 50,
        // the icon is a 70px square centred at (100, 300).
        if (fillLevel < 34.0F) {
            placeIcon(lowRect, centerX, centerY, getWidth() * 0.3F);
            drawIcon(canvas, lowIcon, lowRect);
        } else if (fillLevel < 67.0F) {
            placeIcon(midRect, centerX, centerY, getWidth() * 0.35F);
            drawIcon(canvas, mediumIcon, midRect);
        } else {
            placeIcon(highRect, centerX, centerY, getWidth() * 0.4F);
            drawIcon(canvas, highIcon, highRect);
        }
    }
}
