package recreate;

import android.app.Application;

/**
 * Follows the activity being recreated; activity holds the token of that activity.
 */
public abstract class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Typed Object, so it holds whatever token the recreating code stores; null until then.
     */
    public Object activity;
}
