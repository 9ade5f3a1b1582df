package s5;

import android.content.Context;
import android.view.View;

/**
 * The Add button shown in edit mode; it opens the widget list.
 */
public final class AddWidgetButton extends View {
    public final int width;
    public final int height;

    public AddWidgetButton(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }
}
