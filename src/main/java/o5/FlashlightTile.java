package o5;

import android.content.Context;
import android.view.View;

/**
 * Turns the torch on and off.
 */
public final class FlashlightTile extends View {
    public FlashlightTile(Context context) {
        super(context);
    }
}
