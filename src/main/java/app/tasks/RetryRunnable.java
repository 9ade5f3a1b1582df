package app.tasks;

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;

/**
 * A widget's first refresh, 350 ms after it is attached: 2 app.widget.WeatherWidget and 3
 * app.widget3.WeatherWidget (the weather), 4 WeatherClockWidget (the weather and the time).
 */
public final class RetryRunnable implements Runnable {
    public final Object owner;
    public final int selector;

    public RetryRunnable(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 2:
            case 3:
                ((TypefaceReloadListener) owner).onReload();
                break;
            case 4:
                ((TypefaceRefreshListener) owner).onRefresh();
                break;
            default:
                break;
        }
    }
}
