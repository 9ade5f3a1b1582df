/*
 * Wraps a ViewGroup for layout code: its padding serves as the four insets, and children are
 * measured and bounded together with the insets in their ItemLayoutParams. Scrolling shifts every
 * child in place rather than scrolling the group itself. The width, height and gap fields are set
 * from outside.
 */
package launcher.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view group that a HomeLayoutVariant built on it lays out: its size and gaps, its padding
 * as the insets, and its children's bounds and scrolling.
 */
public class PageHost {
    public final ViewGroup group;
    public int width;
    public int height;
    public int gapX;
    public int gapY;

    public PageHost(ViewGroup group) {
        this.group = group;
    }

    public int getLeftInset() {
        return group.getPaddingLeft();
    }

    public int getTopInset() {
        return group.getPaddingTop();
    }

    public int getRightInset() {
        return group.getPaddingRight();
    }

    public int getBottomInset() {
        return group.getPaddingBottom();
    }

    /**
     * A child's bounds with its decoration insets (ItemLayoutParams).
     */
    public void getItemDecorInsets(View view, Rect bounds) {
        Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
        // A child at left 10 with a left inset of 4 gets a bound starting at 6; the bounds grow
        // outward on all sides.
        bounds.set(view.getLeft() - insets.left, view.getTop() - insets.top, view.getRight() + insets.right, view.getBottom() + insets.bottom);
    }

    public static int getMeasuredWidth(View view) {
        Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
        // A child measured 100 wide with left and right insets of 4 and 6 takes 110.
        return view.getMeasuredWidth() + insets.left + insets.right;
    }

    public static int getMeasuredHeight(View view) {
        Rect insets = ((ItemLayoutParams) view.getLayoutParams()).insets;
        return view.getMeasuredHeight() + insets.top + insets.bottom;
    }

    public void scrollHorizontal(int offset) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child moves, including those off screen; a positive offset shifts content
            // right.
            group.getChildAt(i).offsetLeftAndRight(offset);
        }
    }

    public void scrollVertical(int offset) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).offsetTopAndBottom(offset);
        }
    }
}
