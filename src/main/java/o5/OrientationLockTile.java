package o5;

import android.content.Context;
import android.view.View;

/**
 * Locks and unlocks the screen rotation.
 */
public final class OrientationLockTile extends View {
    public OrientationLockTile(Context context) {
        super(context);
    }
}
