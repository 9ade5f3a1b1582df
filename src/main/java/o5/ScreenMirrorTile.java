package o5;

import android.content.Context;
import android.view.View;

/**
 * Opens the cast settings.
 */
public final class ScreenMirrorTile extends View {
    public ScreenMirrorTile(Context context) {
        super(context);
    }
}
