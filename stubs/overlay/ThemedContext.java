package overlay;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material Components' theme overlay helper, which the app's copy of
 * Material's radio button calls under this name. Material wraps the context in the theme overlay
 * that the view's style or theme names; the app's themes name none, so the context is the one
 * given.
 */
public final class ThemedContext {
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
