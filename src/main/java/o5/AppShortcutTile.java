package o5;

import android.content.Context;
import android.view.View;

/**
 * One of the two app shortcuts, by index.
 */
public final class AppShortcutTile extends View {
    public final int index;

    public AppShortcutTile(Context context, int index) {
        super(context);
        this.index = index;
    }
}
