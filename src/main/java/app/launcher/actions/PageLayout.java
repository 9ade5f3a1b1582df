package app.launcher.actions;

import android.view.View;
import android.view.ViewGroup;

import com.elbelix.epicthemeslauncher.Launcher;

/**
 * One page of the cell grid: a desktop page, the dock, a folder page or the widget page.
 */
public class PageLayout extends ViewGroup {
    public final Launcher launcher;
    public int layoutWidth;
    public int columnCount;
    public int rowCount;
    public int cellWidth;
    public int cellHeight;
    public boolean[][] occupied;

    public PageLayout(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        occupied = new boolean[0][0];
    }

    public static void setCellPosition(View view, int cellX, int cellY) {
        CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
        params.cellX = cellX;
        params.cellY = cellY;
    }

    public void setGridSize(int columns, int rows) {
        columnCount = columns;
        rowCount = rows;
        occupied = new boolean[columns][rows];
    }

    public void setShowGrid(boolean showGrid) {
    }

    public void addViewToCell(View view, int cellX, int cellY, int spanX, int spanY) {
        CellLayoutParams params = new CellLayoutParams(cellX, cellY, spanX, spanY);
        addView(view, params);
        markCells(true, params);
    }

    public void markCells(boolean taken, CellLayoutParams params) {
    }

    public void refreshChildren() {
    }

    public void startEditMode(View view) {
    }

    public void stopEditMode() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
