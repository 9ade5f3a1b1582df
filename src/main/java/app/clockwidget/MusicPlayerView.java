/*
 * Draws a music player card with the song title, the artist, a progress track,
 * previous/play-pause/next buttons and a song-list button, and turns taps on them into calls on
 * the shared music controller. The controller pushes state in through the PlayerListener setters,
 * which store the title, artist, progress and playing flag and repaint only while the view is
 * attached. onDraw rebuilds every rectangle from the current view size, and onTouch tests taps
 * against the rectangles left by the last draw. A non-preview widget registers with the controller
 * when built, leaves it on detach and rejoins on attach when live.
 */
package app.clockwidget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.font.callback.Refreshable;

import d6.MusicController;
import music.PlayerListener;
import music.SongListBuilder;

import java.util.ArrayList;

import app.launcher.LauncherUtils;
import app.launcher.AppServices;
import app.launcher.WidgetConfig;

import geometry.GeometryUtils;
import widget.BaseWidget;
import widget.WidgetType;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class MusicPlayerView extends BaseWidget
        implements Refreshable, PlayerListener {
    /**
     * Layout and hit rectangles, filled in by onDraw on every pass. They start as all-zero RectF
     * values, and onTouch uses strict comparisons, so a tap that arrives before the first draw
     * matches no button.
     */
    public final RectF progressBounds;
    public final RectF songListButtonBounds;
    public final RectF titleBounds;
    public final RectF artistBounds;
    public final RectF playButtonBounds;
    public final RectF previousButtonBounds;
    public final RectF nextButtonBounds;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public final Drawable nextIcon;
    public final Drawable previousIcon;
    public final Drawable songListIcon;
    public final RectF contentBounds;
    public final Paint linePaint;
    public final TextPaint titlePaint;
    public final TextPaint artistPaint;
    public String songTitle;
    public String artistName;
    /**
     * Playback position as a percentage of the track, written by setPlaybackState and by a tap on
     * the progress track.
     */
    public int progress;
    /**
     * Height of the band that holds the progress line; its stroke is 18% of this.
     */
    public final int sliderHeight = LauncherUtils.dpToPixels(25.0f);
    /**
     * Coordinates recorded on ACTION_DOWN. The ACTION_UP branch uses them, not the release point,
     * to pick the button.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Reassigned before each icon group in onDraw, so it holds the inset of whichever icon was
     * drawn last.
     */
    public int iconSize;
    public float buttonSize;
    public float spacing;
    /**
     * Chooses the pause icon over the play icon, and gates seeking in onTouch.
     */
    public boolean playing;
    /**
     * Set and cleared by the attach and detach callbacks; the setters skip invalidating while this
     * is false, but still store the new state for the next draw.
     */
    public boolean attached;

    public MusicPlayerView(final Context context,
            final WidgetConfig widgetConfig,
            final boolean loadDb, final boolean preview) {
        super(context, widgetConfig);
        songTitle = "Unknown";
        artistName = "Unknown";
        progress = 0;
        // Preview instances get no touch listener and never join the controller's listener list,
        // so they keep showing the "Unknown" defaults and a zero progress.
        if (!preview) {
            setOnTouchListener(this);
            AppServices.get().musicPlayer.addListener(this);
        } else {
            songTitle = "Unknown";
            artistName = "Unknown";
            progress = 0;
        }
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.BLACK);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 15dp converted to pixels; the int cast
        // drops the fractional pixel before it becomes the text size.
        titlePaint.setTextSize((float) (int) TypedValue.applyDimension(1, 15.0f,
                this.getResources().getDisplayMetrics()));
        artistPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Artist text is grey, smaller than the title (13dp against 15dp) and not bold; both
        // paints centre text horizontally on the x passed to drawText.
        artistPaint.setColor(Color.parseColor("#808080"));
        artistPaint.setTypeface(Typeface.DEFAULT);
        artistPaint.setTextAlign(Paint.Align.CENTER);
        artistPaint.setTextSize((float) (int) TypedValue.applyDimension(1, 13.0f,
                this.getResources().getDisplayMetrics()));
        playButtonBounds = new RectF();
        previousButtonBounds = new RectF();
        nextButtonBounds = new RectF();
        progressBounds = new RectF();
        new RectF();
        titleBounds = new RectF();
        artistBounds = new RectF();
        songListButtonBounds = new RectF();
        contentBounds = new RectF();
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // ResourcesCompat.getDrawable may return null, which is why onDraw null-checks every icon
        // before drawing it.
        playIcon = ResourcesCompat.getDrawable(resources, R.drawable.play, theme);
        pauseIcon = ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.pause, context.getTheme());
        nextIcon = ResourcesCompat.getDrawable(context.getResources(), R.drawable.next,
                context.getTheme());
        previousIcon = ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.previous, context.getTheme());
        songListIcon = ResourcesCompat.getDrawable(context.getResources(),
                R.drawable.song_list, context.getTheme());
    }

    @Override
    public final void refresh() {
        if (attached) {
            // postInvalidate may be called from any thread, while the other setters use
            // invalidate, which Android requires on the UI thread.
            postInvalidate();
        }
    }

    @Override
    public final void setPlaying(final boolean playing) {
        this.playing = playing;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setPlaybackState(final int progress, final boolean playing) {
        // Progress and the playing flag change together, so a single redraw shows both.
        this.playing = playing;
        this.progress = progress;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setSongInfo(final String songTitle, final String artistName,
            final boolean playing) {
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.playing = playing;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setWidgetType() {
        widgetType = WidgetType.MUSIC_PLAYER;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // A live widget taken off its page and put back hears the controller again.
        if (live && !AppServices.get().musicPlayer.listeners.contains(this)) {
            AppServices.get().musicPlayer.addListener(this);
        }
    }

    /**
     * Cleared before super so a callback arriving during teardown no longer invalidates this view;
     * the controller stops telling it until it is attached again.
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        AppServices.get().musicPlayer.listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Every layout value below is derived from the view's current width and height, so a
        // resize takes effect on the next draw without further state.
        final RectF bounds = this.bounds;
        bounds.set(0.0f, 0.0f, (float) this.getWidth(),
                (float) this.getHeight());
        final RectF contentBounds = this.contentBounds;
        contentBounds.left = bounds.width() * 0.01f;
        contentBounds.top = bounds.height() * 0.15f;
        contentBounds.right = com.google.android.gms.common.internal.m_2
                .A(bounds, 0.98f, contentBounds.left);
        contentBounds.bottom = GeometryUtils.fractionFromTop(bounds, 0.7f,
                contentBounds.top);
        // Vertical spacing is a thirtieth of the content height. For example, a content height of
        // 200 gives spacing ≈ 6.67 and buttonSize 44.
        spacing = contentBounds.height() / 30.0f;
        unit = contentBounds.width() / 50.0f;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(4.0f);
        buttonSize = contentBounds.height() * 0.22f;
        // The play button is a square of side buttonSize, centred horizontally and lifted two
        // spacings above the content bottom. With the numbers above, its bottom sits about 13.3px
        // above contentBounds.bottom.
        playButtonBounds.set(this.contentBounds.centerX() - buttonSize / 2.0f,
                this.contentBounds.bottom - buttonSize
                        - spacing * 2.0f,
                this.contentBounds.centerX() + buttonSize / 2.0f,
                this.contentBounds.bottom - spacing * 2.0f);
        // Previous and next share the play button's top and bottom and sit one two-unit gap to its
        // left and right, keeping all three on one row.
        this.previousButtonBounds.set(
                this.playButtonBounds.left - buttonSize - unit * 2.0f,
                this.playButtonBounds.top,
                this.playButtonBounds.left - unit * 2.0f,
                this.playButtonBounds.bottom);
        this.nextButtonBounds.set(
                this.playButtonBounds.right + unit * 2.0f,
                this.playButtonBounds.top,
                this.playButtonBounds.right + buttonSize + unit * 2.0f,
                this.playButtonBounds.bottom);
        // The song-list button sits on the same row, pulled in six units from the content's right
        // edge.
        this.songListButtonBounds.set(
                this.contentBounds.right - unit * 6.0f - buttonSize,
                this.contentBounds.bottom - buttonSize
                        - spacing * 2.0f,
                this.contentBounds.right - unit * 6.0f,
                this.contentBounds.bottom - spacing * 2.0f);
        this.linePaint.setColor(Color.DKGRAY);
        // The progress band is one sliderHeight tall and ends 0.1 sliderHeight above the play
        // button. It is inset by a tenth of the content width on each side, and the text bands
        // above reuse the same inset.
        this.progressBounds.set(
                this.contentBounds.left + this.contentBounds.width() / 10.0f,
                playButtonBounds.top - sliderHeight * 1.1f,
                this.contentBounds.right - this.contentBounds.width() / 10.0f,
                this.playButtonBounds.top - sliderHeight * 0.1f);
        this.linePaint.setColor(Color.parseColor("#40000000"));
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeWidth(sliderHeight * 0.18f);
        this.linePaint.setStyle(Paint.Style.FILL);
        // The full-width translucent track is drawn first, so the black filled portion drawn next
        // overlays it.
        canvas.drawLine(this.progressBounds.left, this.progressBounds.centerY(),
                this.progressBounds.right, this.progressBounds.centerY(),
                this.linePaint);
        this.linePaint.setColor(Color.BLACK);
        // The fill length is width × progress / 100. For example, a 300px track at progress 40
        // fills 120px from the left.
        canvas.drawLine(this.progressBounds.left, this.progressBounds.centerY(),
                this.progressBounds.left
                        + (this.progressBounds.width() * progress) / 100.0f,
                this.progressBounds.centerY(), this.linePaint);
        // The artist band is six spacings tall, directly above the progress band; the title band
        // is five spacings tall, directly above the artist band.
        this.artistBounds.set(
                this.contentBounds.left + this.contentBounds.width() / 10.0f,
                this.progressBounds.top - spacing * 6.0f,
                this.contentBounds.right - this.contentBounds.width() / 10.0f,
                this.progressBounds.top);
        // Middle ellipsizing keeps both the start and the end of a long name while fitting the
        // band width.
        final String shownArtist = TextUtils.ellipsize(artistName, artistPaint,
                this.artistBounds.width(),
                TextUtils.TruncateAt.MIDDLE).toString();
        final float n = this.artistBounds.centerX();
        final float n2 = this.artistBounds.centerY();
        final TextPaint artistPaint = this.artistPaint;
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down to
        // centre the glyphs. For example, ascent -14 and descent 4 put the baseline 5px below
        // centerY.
        canvas.drawText(shownArtist, n,
                n2 - (artistPaint.descent() + artistPaint.ascent()) / 2.0f,
                artistPaint);
        this.titleBounds.set(this.artistBounds.left,
                this.artistBounds.top - spacing * 5.0f,
                this.artistBounds.right, this.artistBounds.top);
        final String shownTitle = TextUtils.ellipsize(songTitle, titlePaint,
                this.titleBounds.width(), TextUtils.TruncateAt.MIDDLE)
                .toString();
        final float n3 = this.titleBounds.centerX();
        final float n4 = this.titleBounds.centerY();
        final TextPaint titlePaint = this.titlePaint;
        canvas.drawText(shownTitle, n3,
                n4 - (titlePaint.descent() + titlePaint.ascent()) / 2.0f,
                titlePaint);
        iconSize = (int) (buttonSize * 0.55f);
        if (this.playing) {
            if (this.pauseIcon != null) {
                canvas.save();
                canvas.translate(this.playButtonBounds.left,
                        this.playButtonBounds.top);
                // The play or pause icon fills the whole button square; its width is used for both
                // sides.
                this.pauseIcon.setBounds(0, 0,
                        (int) this.playButtonBounds.width(),
                        (int) this.playButtonBounds.width());
                // mutate gives this drawable its own state, so tinting it does not alter other
                // drawables loaded from the same resource.
                final Drawable tintedPause = this.pauseIcon.mutate();
                DrawableCompat.setTint(tintedPause, Color.parseColor("#000000"));
                tintedPause.draw(canvas);
                canvas.restore();
            }
        } else if (this.playIcon != null) {
            canvas.save();
            canvas.translate(this.playButtonBounds.left,
                    this.playButtonBounds.top);
            this.playIcon.setBounds(0, 0, (int) this.playButtonBounds.width(),
                    (int) this.playButtonBounds.width());
            final Drawable tintedPlay = this.playIcon.mutate();
            DrawableCompat.setTint(tintedPlay, Color.parseColor("#000000"));
            tintedPlay.draw(canvas);
            canvas.restore();
        }
        // Previous and next icons are inset by half of iconSize on every side. For example,
        // buttonSize 44 gives iconSize 22, an 11px offset and a 22px square icon centred in the
        // button.
        iconSize = (int) (buttonSize * 0.5f);
        if (this.previousIcon != null) {
            canvas.save();
            canvas.translate(this.previousButtonBounds.left + iconSize / 2.0f,
                    this.previousButtonBounds.top + iconSize / 2.0f);
            this.previousIcon.setBounds(0, 0,
                    (int) this.previousButtonBounds.width() - this.iconSize,
                    (int) this.previousButtonBounds.width() - this.iconSize);
            final Drawable tintedPrevious = this.previousIcon.mutate();
            DrawableCompat.setTint(tintedPrevious, Color.parseColor("#000000"));
            tintedPrevious.draw(canvas);
            canvas.restore();
        }
        if (this.nextIcon != null) {
            canvas.save();
            canvas.translate(this.nextButtonBounds.left + iconSize / 2.0f,
                    this.nextButtonBounds.top + iconSize / 2.0f);
            this.nextIcon.setBounds(0, 0,
                    (int) this.nextButtonBounds.width() - this.iconSize,
                    (int) this.nextButtonBounds.width() - this.iconSize);
            final Drawable tintedNext = this.nextIcon.mutate();
            DrawableCompat.setTint(tintedNext, Color.parseColor("#000000"));
            tintedNext.draw(canvas);
            canvas.restore();
        }
        // The song-list icon uses a smaller inset: buttonSize 44 gives iconSize 17, an 8.5px
        // offset and a 27px square.
        iconSize = (int) (buttonSize * 0.4f);
        if (this.songListIcon != null) {
            canvas.save();
            canvas.translate(this.songListButtonBounds.left + iconSize / 2.0f,
                    this.songListButtonBounds.top + iconSize / 2.0f);
            this.songListIcon.setBounds(0, 0,
                    (int) this.songListButtonBounds.width() - this.iconSize,
                    (int) this.songListButtonBounds.width() - this.iconSize);
            final Drawable tintedSongList = this.songListIcon.mutate();
            DrawableCompat.setTint(tintedSongList, Color.parseColor("#000000"));
            tintedSongList.draw(canvas);
            canvas.restore();
        }
        this.drawOverlay(canvas);
    }

    @Override
    public final boolean onTouch(final View view,
            final MotionEvent motionEvent) {
        // In edit mode, touches go entirely to the base widget's handling and no player action
        // runs.
        if (Launcher.instance.getBaseView().getInEditMode()) {
            return super.onTouch(view, motionEvent);
        }
        final int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Only the release runs an action, and only
        // when it lands within tap distance of the press, so drags trigger nothing.
        if (action != 0) {
            if (action == 1) {
                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                if (LauncherUtils.isWithinTapDistance(touchDownX, x, touchDownY,
                        y, false, false)) {
                    // Hits are tested in a fixed order: play, previous, next, progress track, then
                    // song list; the first match wins. Edges are excluded by the strict
                    // comparisons.
                    if (touchDownX > playButtonBounds.left
                            && touchDownX < playButtonBounds.right
                            && touchDownY > playButtonBounds.top
                            && touchDownY < playButtonBounds.bottom) {
                        AppServices.get().musicPlayer
                                .togglePlayback();
                    } else if (touchDownX > previousButtonBounds.left
                            && touchDownX < previousButtonBounds.right
                            && touchDownY > previousButtonBounds.top
                            && touchDownY < previousButtonBounds.bottom) {
                        AppServices.get().musicPlayer
                                .playPrevious();
                    } else if (touchDownX > nextButtonBounds.left
                            && touchDownX < nextButtonBounds.right
                            && touchDownY > nextButtonBounds.top
                            && touchDownY < nextButtonBounds.bottom) {
                        AppServices.get().musicPlayer
                                .playNext();
                    } else {
                        if (touchDownX > progressBounds.left && touchDownX < progressBounds.right && touchDownY > progressBounds.top && touchDownY < progressBounds.bottom) {
                            // Seeking happens only while playing. The offset is converted to a
                            // percentage of the track width; for example, 150px into a 300px track
                            // gives 150 / 3 = 50, and the int cast keeps any point strictly inside
                            // between 0 and 99.
                            if (playing) {
                                progress = (int) ((touchDownX - progressBounds.left)
                                        / (progressBounds.width() / 100.0f));
                                AppServices.get().musicPlayer
                                        .seekTo(progress);
                            }
                        } else if (touchDownX > songListButtonBounds.left && touchDownX < songListButtonBounds.right&&touchDownY > songListButtonBounds.top&&touchDownY<songListButtonBounds.bottom) {
                            final MusicController controller =
                                    AppServices.get().musicPlayer;
                            // The same edit-mode test as at the top of onTouch.
                            if (!Launcher.instance.getBaseView().getInEditMode()) {
                                final ArrayList songs = controller.songs;
                                final Context controllerContext = controller.context;
                                // The audio read permission changed with Android 13 (API 33)
                                if (Build.VERSION.SDK_INT >= 33) {
                                    if (ContextCompat.checkSelfPermission(controllerContext,
                                            "android.permission.READ_MEDIA_AUDIO") != 0) {
                                        ActivityCompat.requestPermissions(Launcher.instance,
                                                new String[]{"android.permission.READ_MEDIA_AUDIO"}, 23);
                                    } else {
                                        // Builds the song-list page from the controller's current
                                        // song list and shows it under the tag "SONG_LIST".
                                        LauncherUtils.showPage(
                                                new SongListBuilder().build(songs), "SONG_LIST");
                                    }
                                } else if (ContextCompat.checkSelfPermission(controllerContext.getApplicationContext(),
                                        "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                                    ActivityCompat.requestPermissions(Launcher.instance,
                                            new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 23);
                                } else {
                                    LauncherUtils.showPage(
                                            new SongListBuilder().build(songs), "SONG_LIST");
                                }
                            }
                        }
                    }
                }
            }
        } else {
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
        }
        // Every path outside edit mode returns false, so this listener never reports the event as
        // consumed.
        return false;
    }
}
