package o5;

import android.content.Context;
import android.view.View;

/**
 * The music tile: song, play and skip.
 */
public final class MusicTile extends View {
    public MusicTile(Context context) {
        super(context);
    }
}
