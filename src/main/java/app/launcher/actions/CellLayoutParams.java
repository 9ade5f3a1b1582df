package app.launcher.actions;

import android.view.ViewGroup;

/**
 * Where a view sits in a page's cell grid.
 */
public final class CellLayoutParams extends ViewGroup.LayoutParams {
    public int cellX;
    public int cellY;
    public int spanX;
    public int spanY;

    public CellLayoutParams(int cellX, int cellY, int spanX, int spanY) {
        // Width and height are 0. The cell fields carry position and size.
        super(0, 0);
        this.cellX = cellX;
        this.cellY = cellY;
        this.spanX = spanX;
        this.spanY = spanY;
    }
}
