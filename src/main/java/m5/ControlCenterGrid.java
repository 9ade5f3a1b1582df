package m5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The control center's tiles on a grid of columnCount by rowCount square cells.
 */
public final class ControlCenterGrid extends ViewGroup {
    public int rowCount;
    public int columnCount;

    public ControlCenterGrid(Context context) {
        super(context);
    }

    public void addTile(View tile, int column, int row, int columnSpan, int rowSpan) {
        addView(tile);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
