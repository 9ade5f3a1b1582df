package app.launcher.actions;

import android.content.Context;
import android.view.View;

/**
 * One of the two round buttons beside the page dots: kind 0 (right) and 1 (left).
 */
public final class DockButtonView extends View {
    public final int width;
    public final int height;
    public final int padding;
    public final int kind;

    public DockButtonView(Context context, int width, int height, int padding, int kind) {
        super(context);
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.kind = kind;
    }
}
