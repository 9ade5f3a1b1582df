package androidx.fragment.app;

import java.util.ArrayList;

/**
 * FragmentTransition's view visibility helper, which only its own package can call.
 */
public final class FragmentViews {
    /**
     * Lets code outside androidx.fragment.app reach FragmentTransition's view visibility setter.
     */
    public static void setVisibility(ArrayList views, int visibility) {
        FragmentTransition.setViewVisibility(views, visibility);
    }
}
