package o5;

import android.content.Context;
import android.view.View;

/**
 * The control center's top row.
 */
public final class CcHeaderTile extends View {
    public CcHeaderTile(Context context) {
        super(context);
    }
}
