package app.launcher.actions;

import android.content.Context;
import android.view.View;

/**
 * The desktop's page dots above the dock.
 */
public final class PageIndicator extends View {
    public final int width;
    public final int height;
    public final int dotSize;
    public LauncherCallback listener;

    public PageIndicator(Context context, int width, int height, int dotSize) {
        super(context);
        this.width = width;
        this.height = height;
        this.dotSize = dotSize;
    }

    public void setOnPageIndicatorListener(LauncherCallback listener) {
        this.listener = listener;
    }
}
