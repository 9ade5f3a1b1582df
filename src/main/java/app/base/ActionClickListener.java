package app.base;

import android.view.View;

/**
 * The click listener of the pages' buttons; the selector tells which button of which page.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ActionClickListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            default:
                break;
        }
    }
}
