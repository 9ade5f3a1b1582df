package androidx.browser.customtabs;

import android.os.Bundle;

/**
 * Stand-in for androidx.browser's CustomTabsCallback, which the build does not have: hears the
 * browser's custom-tab events; the base ignores them.
 */
public class CustomTabsCallback {
    public void onMessageChannelReady(Bundle extras) {
    }
}
