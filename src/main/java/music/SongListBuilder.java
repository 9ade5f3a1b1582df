package music;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.elbelix.epicthemeslauncher.Launcher;
import com.elbelix.epicthemeslauncher.R;

import app.launcher.AppServices;
import app.launcher.LauncherUtils;

import java.util.ArrayList;

/**
 * The song list of the music widget: a row per song, title and artist; a tap plays the song and
 * goes back to the home screen.
 */
public final class SongListBuilder implements View.OnClickListener {
    public View build(ArrayList songs) {
        Launcher launcher = Launcher.instance;
        LinearLayout rows = new LinearLayout(launcher);
        // An empty list gives a page with no rows.
        for (int i = 0; i < songs.size(); i++) {
            // Each entry must be a ContentValues, or the cast throws ClassCastException.
            ContentValues song = (ContentValues) songs.get(i);
            // i becomes the row's tag, which onClick reads back as the song's index.
            rows.addView(LauncherUtils.createPageRow(song.getAsString(MediaStore.Audio.Media.TITLE) + " - "
                    + song.getAsString(MediaStore.Audio.Media.ARTIST), i, this));
        }
        return LauncherUtils.createPage(launcher.getString(R.string.songs), rows);
    }

    @Override
    public void onClick(View view) {
        // The tag is the song's position in the list given to build.
        AppServices.get().musicPlayer.play((Integer) view.getTag());
        Launcher.instance.closePages();
    }
}
