package n5;

import android.view.View;

/**
 * Selector 6: a tap on the world-clock page's backdrop.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int selector;

    public ClickHandler(int selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
    }
}
