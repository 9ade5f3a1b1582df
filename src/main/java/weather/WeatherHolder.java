package weather;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the weather page while a weather lookup runs. Page holds only the views the lookup's end
 * touches, until the weather page itself is written.
 */
public final class WeatherHolder {
    public final Page fragment;

    public WeatherHolder(Page fragment) {
        this.fragment = fragment;
    }

    public static final class Page {
        public View progressView;
        public boolean loading;
        public TextView messageView;
    }
}
