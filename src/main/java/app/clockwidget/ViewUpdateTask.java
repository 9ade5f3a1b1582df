package app.clockwidget;

import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;
import app.font.callback.TypefaceUpdateListener;

/**
 * A widget's first refresh, 350 ms after it is attached: the date of 1 app.widget4.CalendarWidget,
 * 4 app.widget.calendar.CalendarWidget and 6 DateWidget, the time of 2 and 5
 * app.widget4.DigitalClockWidget and of 2 WeatherClockWidget (with its weather), the weather of 3
 * app.widget4.WeatherWidget, app.widget.WeatherWidget and app.widget3.WeatherWidget.
 */
public final class ViewUpdateTask implements Runnable {
    public final Object owner;
    public final int selector;

    public ViewUpdateTask(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void run() {
        // The selector picks the interface the owner is cast to: 1, 4 and 6 update, 2 and 5
        // refresh, 3 reloads. An owner that lacks it throws ClassCastException; other selectors do
        // nothing.
        switch (selector) {
            case 1:
            case 4:
            case 6:
                ((TypefaceUpdateListener) owner).onUpdate();
                break;
            case 2:
            case 5:
                ((TypefaceRefreshListener) owner).onRefresh();
                break;
            case 3:
                ((TypefaceReloadListener) owner).onReload();
                break;
            default:
                break;
        }
    }
}
