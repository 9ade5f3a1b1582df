package app.launcher.actions;

import android.content.Context;
import android.view.View;

/**
 * A view that takes cells of a page: an app icon, a folder or a widget.
 */
public abstract class CellView extends View {
    /**
     * There is no constructor taking XML attributes, so these views are built only in code.
     */
    public CellView(Context context) {
        super(context);
    }
}
