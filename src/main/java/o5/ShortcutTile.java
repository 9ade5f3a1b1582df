package o5;

import android.content.Context;
import android.view.View;

/**
 * One of the five settings shortcuts, by index.
 */
public final class ShortcutTile extends View {
    public final int index;

    public ShortcutTile(Context context, int index) {
        super(context);
        this.index = index;
    }
}
