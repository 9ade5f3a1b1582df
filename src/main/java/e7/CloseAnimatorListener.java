package e7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * Selector 0: the swipe-up panel finished sliding away; the desktop it faded shows again.
 */
public final class CloseAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeUpView panel;
    public final int selector;

    public CloseAnimatorListener(SwipeUpView panel, int selector) {
        this.panel = panel;
        this.selector = selector;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears both flags so the panel takes a new swipe. Restores the desktop opacity that
        // SwipeUpView.onProgress lowered.
        panel.dragging = false;
        panel.flinging = false;
        Launcher.setDesktopAlpha(1.0F);
    }
}
