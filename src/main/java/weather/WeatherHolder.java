package weather;

import app.weather.WeatherFragment;

/**
 * Holds the weather page while a weather lookup runs; WrappedTaskRunnable 28 ends the lookup on it.
 */
public final class WeatherHolder {
    /**
     * Final, so the lookup always ends on the page it began with.
     */
    public final WeatherFragment fragment;

    public WeatherHolder(WeatherFragment fragment) {
        this.fragment = fragment;
    }
}
