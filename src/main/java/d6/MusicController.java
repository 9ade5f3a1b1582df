package d6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Plays the songs on the device for the music widget.
 */
public final class MusicController {
    public final Context context;
    /**
     * One entry per song: its media id, title and artist.
     */
    public final ArrayList songs;
    public MediaPlayer mediaPlayer;

    public MusicController(Context context) {
        this.context = context;
        songs = new ArrayList();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Reads the music on the device; the caller holds the audio-read permission.
     */
    public void loadSongs() {
        songs.clear();
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ContentValues song = new ContentValues();
            song.put(MediaStore.Audio.Media._ID, cursor.getLong(0));
            song.put(MediaStore.Audio.Media.TITLE, cursor.getString(1));
            song.put(MediaStore.Audio.Media.ARTIST, cursor.getString(2));
            songs.add(song);
        }
        cursor.close();
    }
}
