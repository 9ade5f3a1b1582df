package h4;

import android.app.Activity;
import android.content.Context;

import app.launcher.actions.ConsentCallback;

/**
 * Holds an object for a later step: the consent information of the ads consent step, or the
 * hidden-apps page waiting for the lock screen's answer.
 */
public final class ActivityResultHandler {
    public static ActivityResultHandler instance;
    public final Object target;
    public final int selector;

    public ActivityResultHandler(Context context) {
        target = null;
        selector = 0;
    }

    public ActivityResultHandler(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    public void start(Activity activity, ConsentCallback callback) {
    }
}
