package v;

import android.view.View;

import app.launcher.actions.CellLayoutParams;

import java.util.Comparator;

/**
 * Selectors 16 and 21 order cell views from the top row down, selector 15 from the left column.
 */
public final class SortComparator implements Comparator<View> {
    public final int selector;

    public SortComparator(int selector) {
        this.selector = selector;
    }

    @Override
    public int compare(View first, View second) {
        CellLayoutParams one = (CellLayoutParams) first.getLayoutParams();
        CellLayoutParams other = (CellLayoutParams) second.getLayoutParams();
        // Any selector other than 15 compares rows. Only one axis is compared, so views in one row
        // or column compare as equal.
        return selector == 15 ? Integer.compare(one.cellX, other.cellX) : Integer.compare(one.cellY, other.cellY);
    }
}
