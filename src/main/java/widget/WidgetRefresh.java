/*
 * Runs one refresh step, chosen by selector, on the owner given at construction. run casts owner
 * to the class or callback that the selector implies, so an owner of any other type throws
 * ClassCastException. The ticking cases post the owner's own stored runnable on the owner's
 * handler, so each later tick checks the view's running or detached flag again, and the chain
 * stops at the first failed check. A selector with no case does nothing.
 */
package widget;

import app.font.callback.TypefaceListener;
import app.font.callback.TypefaceRefreshListener;
import app.font.callback.TypefaceReloadListener;

/**
 * The widgets' refresh tasks. The tickers (16 GreetingClockView, 18 app.widget.AnalogClockView,
 * 19 widget2.DigitalClockWidget, 22 widget.clock.AnalogClockView) refresh their widget and come
 * again a second later until it is detached; the others refresh it once, 350 ms after it is
 * attached: 17 WeatherView, 21 DigitalClockView, 23 DigitalWeatherView, 24 BatteryWidget,
 * 25 app.widget2.DigitalClockWidget, 26 app.widget2.WeatherWidget, 27
 * app.widget3.DigitalClockWidget.
 */
public final class WidgetRefresh implements Runnable {
    /**
     * Untyped: each case casts it, so its runtime class must match the selector it is paired with.
     */
    public final Object owner;
    public final int selector;

    public WidgetRefresh(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 16: {
                GreetingClockView view = (GreetingClockView) owner;
                if (view.running) {
                    view.onRefresh();
                    // Posts the runnable the view keeps in tickRunnable, not this object, so the
                    // next tick runs whatever the view holds there.
                    view.handler.postDelayed(view.tickRunnable, 1000L);
                }
                break;
            }
            case 18: {
                app.widget.AnalogClockView view = (app.widget.AnalogClockView) owner;
                if (!view.detached) {
                    // The three formats are built once, on the first tick that runs, with the
                    // device locale, and then reused. Only secondFormat is tested, so the three
                    // must be set together. At 15:07:09 they give "03", "07" and "09", because
                    // "hh" is the 12-hour field.
                    if (view.secondFormat == null) {
                        view.secondFormat = new java.text.SimpleDateFormat("ss", java.util.Locale.getDefault());
                        view.minuteFormat = new java.text.SimpleDateFormat("mm", java.util.Locale.getDefault());
                        view.hourFormat = new java.text.SimpleDateFormat("hh", java.util.Locale.getDefault());
                    }
                    view.updateDateText();
                    // The invalidate comes after updateDateText, so the redraw sees the new text.
                    view.invalidate();
                    view.handler.postDelayed(view.ticker, 1000L);
                }
                break;
            }
            case 19: {
                widget2.DigitalClockWidget view = (widget2.DigitalClockWidget) owner;
                if (!view.detached) {
                    view.onRefresh();
                    view.handler.postDelayed(view.tickRunnable, 1000L);
                }
                break;
            }
            case 22: {
                widget.clock.AnalogClockView view = (widget.clock.AnalogClockView) owner;
                if (!view.detached) {
                    view.onThemeChanged();
                    view.handler.postDelayed(view.tickTask, 1000L);
                }
                break;
            }
            // The one-shot cases call a single callback and post nothing, so each posting
            // refreshes the widget exactly once.
            case 17:
            case 26:
                ((TypefaceReloadListener) owner).onReload();
                break;
            case 21:
            case 23:
            case 25:
            case 27:
                ((TypefaceRefreshListener) owner).onRefresh();
                break;
            case 24:
                ((TypefaceListener) owner).onChange();
                break;
            default:
                break;
        }
    }
}
