package m5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.actions.CellLayoutParams;

/**
 * The control center's tiles on a grid of columnCount by rowCount square cells, which share the
 * width left inside the padding, with a small gap between them.
 */
public final class ControlCenterGrid extends ViewGroup {
    public int rowCount;
    public int columnCount;
    public int cellSize;
    public int gap;

    public ControlCenterGrid(Context context) {
        super(context);
    }

    public void addTile(View tile, int column, int row, int columnSpan, int rowSpan) {
        addView(tile, new CellLayoutParams(column, row, columnSpan, rowSpan));
    }

    /**
     * The corner radius of a tile in the grid: a quarter of a cell.
     */
    public static float radius(View tile) {
        // The tile's parent must be a ControlCenterGrid. Before the first measure, cellSize is 0,
        // so the radius is 0.
        return ((ControlCenterGrid) tile.getParent()).cellSize / 4.0F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The gap is 1/40 of the width: 1080 px gives 27.
        gap = width / 40;
        // columnCount must be set above 0 before measuring, or this divides by zero. For 1080 px
        // with 40 px padding each side and 4 columns: (1080 - 80 - 81) / 4 = 229.
        cellSize = (width - getPaddingLeft() - getPaddingRight() - gap * (columnCount - 1)) / columnCount;
        for (int i = 0; i < getChildCount(); i++) {
            View tile = getChildAt(i);
            CellLayoutParams params = (CellLayoutParams) tile.getLayoutParams();
            // Each tile is measured exactly to its span of cells and gaps.
            tile.measure(MeasureSpec.makeMeasureSpec(span(params.spanX), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(span(params.spanY), MeasureSpec.EXACTLY));
        }
        // The height follows rowCount, so rows must be set before measuring.
        setMeasuredDimension(width, getPaddingTop() + span(rowCount) + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View tile = getChildAt(i);
            CellLayoutParams params = (CellLayoutParams) tile.getLayoutParams();
            // cellX and cellY count from 0; each step moves by one cell plus one gap.
            int x = getPaddingLeft() + params.cellX * (cellSize + gap);
            int y = getPaddingTop() + params.cellY * (cellSize + gap);
            tile.layout(x, y, x + tile.getMeasuredWidth(), y + tile.getMeasuredHeight());
        }
    }

    /**
     * The length of cells in a row or column, gaps between them included.
     */
    private int span(int cells) {
        // span(1) is one cell and span(2) is two cells plus a gap. span(0) comes out as minus one
        // gap.
        return cells * cellSize + (cells - 1) * gap;
    }
}
