package e7;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * A full-screen panel that a swipe pulls over the home screen. It is parked one screen height
 * away (translationY), is open at translationY 0, and its backdrop darkens the further it is
 * open.
 */
public abstract class SwipePanel extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    public final Launcher launcher;
    public boolean opened;
    public boolean dragging;
    public boolean flinging;
    public long animDuration;
    public float minFlingDistance;

    public SwipePanel(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        // An open panel takes the taps meant for it, not the icons behind it.
        setClickable(true);
    }

    public boolean isShowing() {
        return opened;
    }

    /**
     * The translationY of the parked panel.
     */
    public abstract float getParkedY();

    /**
     * The travel past which a released panel opens.
     */
    public abstract float getOpenDistance();

    /**
     * Called whenever the panel moves, with how far it is open (0 parked, 1 open).
     */
    public abstract void onProgress(float progress);

    public float getProgress() {
        // Works for either direction through abs. Example: parked 2000, translationY 500 gives 1 -
        // 500/2000 = 0.75.
        return 1.0F - Math.abs(getTranslationY()) / Math.abs(getParkedY());
    }

    /**
     * Moves the panel with the finger while a vertical swipe on the desktop goes on. distance is
     * the finger's travel since the down point towards opening (up for the swipe-up panel, down
     * for the swipe-down panel), in pixels, >= 0; the panel stops at its open place.
     */
    public void drag(float distance) {
        dragging = true;
        float parked = getParkedY();
        // Moves from the parked place towards 0 and stops there. Example: parked -2000, distance
        // 600 gives -1400. Any distance of 2000 or more gives 0.
        moveTo(parked - Math.signum(parked) * Math.min(distance, Math.abs(parked)));
    }

    /**
     * Ends the swipe. velocity is the finger's speed towards opening when it left the screen,
     * in pixels per second. The panel animates open when the travel passed getOpenDistance or
     * the fling was faster than minFlingDistance, else back to its parked place.
     */
    public void release(float velocity) {
        dragging = false;
        float travel = Math.abs(getTranslationY() - getParkedY());
        // Either enough travel or a fast enough fling opens it, so a short quick swipe also
        // counts.
        opened = travel > getOpenDistance() || velocity > minFlingDistance;
        animateTo(opened ? 0.0F : getParkedY());
    }

    public void animateTo(float translationY) {
        flinging = true;
        // Starts from the current translation, so a release mid-drag goes on from where the finger
        // left it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", getTranslationY(), translationY);
        animator.setDuration(animDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        // Each frame goes through moveTo, so progress, alpha and the backdrop follow the
        // animation.
        animator.addUpdateListener(this);
        animator.start();
    }

    public void moveTo(float translationY) {
        setTranslationY(translationY);
        onProgress(getProgress());
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        moveTo((Float) animation.getAnimatedValue());
        // flinging stays set until the last frame, so checks made during the animation see it.
        if (animation.getAnimatedFraction() == 1.0F) {
            flinging = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The backdrop goes from clear at 0 to alpha 160 of 255 when open. Progress 0.5 gives 80.
        canvas.drawColor(Color.argb((int) (getProgress() * 160), 0, 0, 0));
    }
}
