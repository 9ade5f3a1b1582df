package badges;

import android.content.Context;

import app.launcher.actions.CellView;

/**
 * An item on a page that shows a count over an icon.
 */
public class BadgeView extends CellView {
    public BadgeView(Context context) {
        super(context);
    }
}
