package androidx.fragment.app;

import java.util.ArrayList;

/**
 * FragmentTransition's view visibility helper under its short name.
 */
public final class r0_2 {
    public static void a(ArrayList views, int visibility) {
        FragmentTransition.setViewVisibility(views, visibility);
    }
}
