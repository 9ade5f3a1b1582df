package v;

import android.view.View;

import app.launcher.actions.CellLayoutParams;

import java.util.Comparator;

/**
 * Selector 21 orders cell views from the top row down.
 */
public final class SortComparator implements Comparator<View> {
    public final int selector;

    public SortComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public int compare(View first, View second) {
        return Integer.compare(((CellLayoutParams) first.getLayoutParams()).cellY, ((CellLayoutParams) second.getLayoutParams()).cellY);
    }
}
