package e;

import android.view.View;

/**
 * Selector 8: the terms dialog's Continue; 11: the folder title editor's close button.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ClickAction(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
    }
}
