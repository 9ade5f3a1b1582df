package app.work.tasks;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Stand-in for androidx.browser, which is not served here: the browser's link to a client's
 * custom-tab callback.
 */
public final class DarknessChangeListener {
    public final CustomTabsCallback callback;

    public DarknessChangeListener(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
