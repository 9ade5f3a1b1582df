/*
 * Shows the play state of the launcher's shared music player and toggles it on tap. Each draw
 * reads the player directly, so the tile reflects the player's state at draw time. The player may
 * be null before any song is loaded, and then the tile shows "not playing" with a play icon.
 */
package o5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;

/**
 * The music tile: whether a song plays, and a play or pause button for the launcher's player.
 */
public final class MusicTile extends TileView implements View.OnClickListener {
    public final Paint textPaint;
    public final Drawable playIcon;
    public final Drawable pauseIcon;

    public MusicTile(Context context) {
        super(context);
        (textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        playIcon = ContextCompat.getDrawable(context, R.drawable.play);
        pauseIcon = ContextCompat.getDrawable(context, R.drawable.pause);
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas, false);
        MediaPlayer player = AppServices.get().musicPlayer.mediaPlayer;
        // A null player counts as not playing.
        boolean playing = player != null && player.isPlaying();
        if (!playing) {
            // The margin is a tenth of the width and the text a tenth of the height, with the
            // baseline one text size below the margin. For example, a 200×200 tile gives 20px text
            // at (20, 40).
            float margin = getWidth() / 10.0F;
            textPaint.setTextSize(getHeight() / 10.0F);
            canvas.drawText(getResources().getString(R.string.cc_not_playing), margin, margin + textPaint.getTextSize(), textPaint);
        }
        // The icon is a square a quarter of the height, centred horizontally at 65% of the height,
        // below the text.
        placeIcon(iconRect, getWidth() / 2.0F, getHeight() * 0.65F, getHeight() / 4.0F);
        drawIcon(canvas, playing ? pauseIcon : playIcon, iconRect);
    }

    @Override
    public void onClick(View view) {
        MediaPlayer player = AppServices.get().musicPlayer.mediaPlayer;
        // Without a player the tap does nothing and no redraw happens.
        if (player != null) {
            // A playing player is paused. Otherwise togglePlayback is called, and the tile is
            // redrawn so that the icon swaps.
            if (player.isPlaying()) {
                AppServices.get().musicPlayer.pause();
            } else {
                AppServices.get().musicPlayer.togglePlayback();
            }
            invalidate();
        }
    }
}
