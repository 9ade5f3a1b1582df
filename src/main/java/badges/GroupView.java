package badges;

import android.content.Context;

import app.launcher.actions.CellView;

/**
 * An item on a page that holds other items: a folder (FolderView). The dock saves it with its
 * apps, and the icon padding redraws it beside the icons.
 */
public class GroupView extends CellView {
    /**
     * Adds nothing to CellView; only its type sets these items apart.
     */
    public GroupView(Context context) {
        super(context);
    }
}
