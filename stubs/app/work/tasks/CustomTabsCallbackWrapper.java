package app.work.tasks;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * Stand-in for androidx.browser, in the shape the app's merged code calls (the real
 * library's names differ): the browser's link to a client's custom-tab callback.
 */
public final class CustomTabsCallbackWrapper {
    public final CustomTabsCallback callback;

    public CustomTabsCallbackWrapper(CustomTabsCallback callback) {
        this.callback = callback;
    }
}
