package d6;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import music.PlayerListener;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Plays the songs on the device for the music widget, and tells its listeners the song, whether
 * it plays, and how far it has got (each second while it plays). The songs are read when the
 * audio-read permission is held: at the start, or once it is granted (request 23).
 */
public final class MusicController {
    public final Context context;
    /**
     * One entry per song: its media id, title and artist.
     */
    public final ArrayList songs;
    public MediaPlayer mediaPlayer;
    public final ArrayList listeners = new ArrayList();
    public int songIndex;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable progressTask = this::reportProgress;

    public MusicController(Context context) {
        this.context = context;
        songs = new ArrayList();
        // From Android 13 (TIRAMISU) audio needs READ_MEDIA_AUDIO. Older releases use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO"
                : "android.permission.READ_EXTERNAL_STORAGE";
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            // Without the permission the list stays empty and play does nothing until loadSongs
            // runs.
            loadSongs();
        }
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Stops the once-a-second progress reports while paused.
            handler.removeCallbacks(progressTask);
            for (Object listener : listeners) {
                ((PlayerListener) listener).setPlaying(false);
            }
        }
    }

    /**
     * Pauses the song that plays, goes on with a paused one, or starts the first song.
     */
    public void togglePlayback() {
        if (mediaPlayer == null) {
            play(songIndex);
        } else if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            mediaPlayer.start();
            // Restarts the one-second reports that pause removed.
            reportProgress();
        }
    }

    public void playNext() {
        play(songIndex + 1);
    }

    public void playPrevious() {
        play(songIndex - 1);
    }

    /**
     * Plays the song at the index, counted round the list; with no songs, or a song that can't be
     * read, nothing plays.
     */
    public void play(int index) {
        int count = songs.size();
        if (count == 0) {
            return;
        }
        // Wraps both ways. With 5 songs, -1 gives (-1 + 5) % 5 = 4, and 5 gives 0.
        songIndex = (index % count + count) % count;
        ContentValues song = (ContentValues) songs.get(songIndex);
        if (mediaPlayer != null) {
            // The old player is released before it is replaced, so its completion and seek
            // listeners no longer fire.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // After the last song this wraps to the first, so playback only stops on a read error.
        mediaPlayer.setOnCompletionListener(player -> playNext());
        // The position is new only once the seek completes.
        mediaPlayer.setOnSeekCompleteListener(player -> reportProgress());
        try {
            mediaPlayer.setDataSource(context, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.getAsLong(MediaStore.Audio.Media._ID)));
            // prepare blocks the calling thread until the file is ready.
            mediaPlayer.prepare();
        } catch (IOException e) {
            // The player is cleared so togglePlayback retries the same songIndex. The task is
            // removed because reportProgress needs a player.
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(progressTask);
            for (Object listener : listeners) {
                ((PlayerListener) listener).setPlaying(false);
            }
            return;
        }
        mediaPlayer.start();
        for (Object listener : listeners) {
            ((PlayerListener) listener).setSongInfo(song.getAsString(MediaStore.Audio.Media.TITLE),
                    song.getAsString(MediaStore.Audio.Media.ARTIST), true);
        }
        reportProgress();
    }

    /**
     * Moves the song that plays to the percentage of its length.
     */
    public void seekTo(int percent) {
        if (mediaPlayer != null) {
            // Example: duration 200000 ms at 25 percent seeks to 50000 ms.
            mediaPlayer.seekTo(mediaPlayer.getDuration() * percent / 100);
        }
    }

    /**
     * Tells the listeners how far the song has got and whether it plays; while it plays, again in
     * a second.
     */
    public void reportProgress() {
        // Removing the pending task first keeps a single chain of reports when play, toggle, seek
        // and the task itself all call this.
        handler.removeCallbacks(progressTask);
        // Needs a player. Every path that clears the player also removes the task.
        boolean playing = mediaPlayer.isPlaying();
        int duration = mediaPlayer.getDuration();
        // The long multiply keeps position * 100 from overflowing. Example: 90000 of 180000 ms
        // gives 50. An unknown or zero duration reports 0.
        int percent = duration > 0 ? (int) (mediaPlayer.getCurrentPosition() * 100L / duration) : 0;
        for (Object listener : listeners) {
            ((PlayerListener) listener).setPlaybackState(percent, playing);
        }
        if (playing) {
            handler.postDelayed(progressTask, 1000);
        }
    }

    /**
     * Reads the music on the device; the caller holds the audio-read permission.
     */
    public void loadSongs() {
        // Cleared so loading again, once the permission is granted, doesn't add every song twice.
        songs.clear();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        // Only entries marked as music, sorted by title. The query may return null.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ContentValues song = new ContentValues();
            // Column indices follow the columns array: 0 id, 1 title, 2 artist.
            song.put(MediaStore.Audio.Media._ID, cursor.getLong(0));
            song.put(MediaStore.Audio.Media.TITLE, cursor.getString(1));
            song.put(MediaStore.Audio.Media.ARTIST, cursor.getString(2));
            songs.add(song);
        }
        cursor.close();
    }
}
