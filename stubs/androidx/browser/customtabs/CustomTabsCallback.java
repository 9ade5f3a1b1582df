package androidx.browser.customtabs;

import android.os.Bundle;

/**
 * Stand-in for androidx.browser, in the shape the app's merged code calls (the real
 * library's names differ): hears the browser's custom-tab events; the base ignores them.
 */
public class CustomTabsCallback {
    public void onMessageChannelReady(Bundle extras) {
    }
}
