package o5;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.view.View;

/**
 * The music volume slider.
 */
public final class VolumeTile extends View {
    public Path clipPath;
    public RectF bounds;
    public Paint paint;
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
}
