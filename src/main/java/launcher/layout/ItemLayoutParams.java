package launcher.layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * A child's margins in a PageHost, with the space its decorations take around it.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * All zero until set, so a child without decorations measures at its own size.
     */
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
