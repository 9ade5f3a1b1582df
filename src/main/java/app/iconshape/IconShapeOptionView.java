package app.iconshape;

import android.content.Context;
import android.view.View;

/**
 * A shape option of the icon shape page; the chosen one is the selected view.
 */
public final class IconShapeOptionView extends View {
    public IconShapeOptionView(Context context) {
        super(context);
    }
}
