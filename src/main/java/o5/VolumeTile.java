/*
 * Draws the volume slider from volume over maxVolume. drawLevel fills the tile from the bottom,
 * and a speaker icon is picked by the level. clipPath, maxVolume and the icons must be set before
 * the first draw.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;

/**
 * The music volume slider: filled from the bottom up to volume of maxVolume, with a speaker
 * that shows the level, or that it is muted.
 */
public final class VolumeTile extends TileView {
    public Path clipPath;
    public RectF lowRect;
    public RectF midRect;
    public RectF highRect;
    public Drawable lowIcon;
    public Drawable mediumIcon;
    public Drawable highIcon;
    public Drawable muteIcon;
    public AudioManager audioManager;
    public int maxVolume;
    public int volume;

    public VolumeTile(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is a float division, so maxVolume must be above zero. A zero gives NaN or Infinity.
        float level = volume / (float) maxVolume;
        drawLevel(canvas, clipPath, level);
        float centerX = getWidth() / 2.0F;
        float centerY = getHeight() - getWidth() / 2.0F;
        // A volume of 0 shows the mute icon, placed in lowRect, before any level check.
        if (volume == 0) {
            placeIcon(lowRect, centerX, centerY, getWidth() * 0.35F);
            drawIcon(canvas, muteIcon, lowRect);
        } else if (level < 0.34F) {
            placeIcon(lowRect, centerX, centerY, getWidth() * 0.35F);
            drawIcon(canvas, lowIcon, lowRect);
        } else if (level < 0.67F) {
            placeIcon(midRect, centerX, centerY, getWidth() * 0.35F);
            drawIcon(canvas, mediumIcon, midRect);
        } else {
            placeIcon(highRect, centerX, centerY, getWidth() * 0.35F);
            drawIcon(canvas, highIcon, highRect);
        }
    }
}
