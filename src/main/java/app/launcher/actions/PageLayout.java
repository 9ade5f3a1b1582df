package app.launcher.actions;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.elbelix.epicthemeslauncher.Launcher;

import app.launcher.WidgetConfig;
import app.work.tasks.WrappedTaskRunnable;
import cells.ItemDetachListener;
import widget.BaseWidget;

import java.util.ArrayList;

/**
 * One page of the cell grid: a desktop page, the dock, a folder page or the widget page. A
 * child's cell is in its CellLayoutParams; the child is laid out at the page's origin and moved
 * to its cell with setX/setY, so the padding is the grid's origin.
 */
public class PageLayout extends ViewGroup implements ItemDetachListener {
    public final Launcher launcher;
    public final Paint paint;
    public final RectF bounds;
    public int layoutWidth;
    public int columnCount;
    public int rowCount;
    public int cellWidth;
    public int cellHeight;
    public boolean showGrid;
    public boolean[][] occupied;
    public MoveOperation pendingMove;

    public PageLayout(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // Empty until setGridSize, so isOccupied reports every area of nonzero span as off the
        // grid.
        occupied = new boolean[0][0];
    }

    /**
     * Changes only the params. The view keeps its place and the occupied cells stay as they were
     * until updateItemPositions.
     */
    public static void setCellPosition(View view, int cellX, int cellY) {
        CellLayoutParams params = (CellLayoutParams) view.getLayoutParams();
        params.cellX = cellX;
        params.cellY = cellY;
    }

    /**
     * Square cells that share out layoutWidth less the side padding.
     */
    public void setGridSize(int columns, int rows) {
        columnCount = columns;
        rowCount = rows;
        // A fresh grid with every cell free; children already added are not marked again here.
        occupied = new boolean[columns][rows];
        // Integer division: layoutWidth 1080 with 40 padding each side and 4 columns gives 250,
        // and the remainder is left unused.
        cellWidth = (layoutWidth - getPaddingLeft() - getPaddingRight()) / columns;
        cellHeight = cellWidth;
    }

    /**
     * With the grid shown, the page draws its panel (the dock's and folder's colour) behind the
     * cells.
     */
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        setWillNotDraw(!showGrid);
    }

    public void addViewToCell(View view, int cellX, int cellY, int spanX, int spanY) {
        CellLayoutParams params = new CellLayoutParams(cellX, cellY, spanX, spanY);
        addView(view, params);
        // Marked without a check; the area must lie on the grid, or markCells throws
        // ArrayIndexOutOfBoundsException.
        markCells(true, params);
        // onLayout puts every child at 0,0, so setX/setY is what places it in its cell.
        view.setX(getPaddingLeft() + cellX * cellWidth);
        view.setY(getPaddingTop() + cellY * cellHeight);
    }

    public void markCells(boolean taken, CellLayoutParams params) {
        // Marking false frees the area. The area must be inside the grid.
        for (int x = params.cellX; x < params.cellX + params.spanX; x++) {
            for (int y = params.cellY; y < params.cellY + params.spanY; y++) {
                occupied[x][y] = taken;
            }
        }
    }

    /**
     * True when any cell of the area is taken or off the grid.
     */
    public boolean isOccupied(int cellX, int cellY, int spanX, int spanY) {
        // The bounds check comes first, so the loop below never indexes outside occupied.
        if (cellX < 0 || cellY < 0 || cellX + spanX > columnCount || cellY + spanY > rowCount) {
            return true;
        }
        for (int x = cellX; x < cellX + spanX; x++) {
            for (int y = cellY; y < cellY + spanY; y++) {
                if (occupied[x][y]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The first free area of the span, row by row: {x, y}, or {-1, -1} when none is left.
     */
    public int[] findEmptyCell(int spanX, int spanY) {
        // Rows outer, columns inner: the topmost area wins, then the leftmost in that row.
        for (int y = 0; y + spanY <= rowCount; y++) {
            for (int x = 0; x + spanX <= columnCount; x++) {
                if (!isOccupied(x, y, spanX, spanY)) {
                    return new int[] {x, y};
                }
            }
        }
        return new int[] {-1, -1};
    }

    /**
     * The children that take a cell of the area, the given view too when it lies in it.
     */
    public ArrayList<View> getOverlappingViews(View view, int cellX, int cellY, int spanX, int spanY) {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            CellLayoutParams params = (CellLayoutParams) getChildAt(i).getLayoutParams();
            // Each range starts before the other ends. A child at x 1 with span 2 (cells 1–2)
            // overlaps an area at x 2, but not one at x 3.
            if (params.cellX < cellX + spanX && cellX < params.cellX + params.spanX && params.cellY < cellY + spanY
                    && cellY < params.cellY + params.spanY) {
                views.add(getChildAt(i));
            }
        }
        return views;
    }

    /**
     * Slides a child to the cell its params now hold. A move left pending on the page (a folder
     * that grows into the freed cells) runs once the moves are made.
     */
    public void moveView(CellView view, CellLayoutParams params) {
        // Only the drawn position moves; occupied and the item are not touched here.
        view.animate().x(getPaddingLeft() + params.cellX * cellWidth).y(getPaddingTop() + params.cellY * cellHeight)
                .setDuration(200L);
        // Taken and cleared before it runs, so when several moves post at once the pending move
        // still runs once.
        post(() -> {
            MoveOperation move = pendingMove;
            pendingMove = null;
            if (move != null) {
                move.run();
            }
        });
    }

    /**
     * Puts every child at the cell its params hold, marks the cells again and copies them into
     * the items.
     */
    public void updateItemPositions() {
        // A fresh grid, so cells of removed or moved children become free again.
        occupied = new boolean[columnCount][rowCount];
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayoutParams params = (CellLayoutParams) child.getLayoutParams();
            markCells(true, params);
            child.setX(getPaddingLeft() + params.cellX * cellWidth);
            child.setY(getPaddingTop() + params.cellY * cellHeight);
        }
        refreshChildren();
        requestLayout();
    }

    /**
     * The child that covers the cell, or null.
     */
    public View findViewAt(int cellX, int cellY) {
        // A 1×1 area; the first overlapping child in child order wins.
        ArrayList<View> views = getOverlappingViews(null, cellX, cellY, 1, 1);
        return views.isEmpty() ? null : views.get(0);
    }

    /**
     * Copies each child's cell into its item, which is what gets saved.
     */
    public void refreshChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayoutParams params = (CellLayoutParams) getChildAt(i).getLayoutParams();
            // Every child must carry its WidgetConfig as its tag.
            WidgetConfig item = (WidgetConfig) getChildAt(i).getTag();
            item.cellX = params.cellX;
            item.cellY = params.cellY;
            item.spanX = params.spanX;
            item.spanY = params.spanY;
        }
    }

    /**
     * The items wobble, all but the view being held: icons a little, widgets less, and widgets
     * as wide as the page least.
     */
    public void startEditMode(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != view) {
                Animation wobble = launcher.wobbleIconAnim;
                if (child instanceof BaseWidget) {
                    // A widget spanning every column gets the full-width wobble.
                    wobble = ((CellLayoutParams) child.getLayoutParams()).spanX == columnCount ? launcher.wobbleWidgetFullAnim
                            : launcher.wobbleWidgetAnim;
                }
                child.startAnimation(wobble);
            }
        }
    }

    public void stopEditMode() {
        for (int i = 0; i < getChildCount(); i++) {
            // Clears every child, the held one too.
            getChildAt(i).clearAnimation();
        }
    }

    @Override
    public void onItemDetached(WidgetConfig item, View view) {
        // The work runs later on the main thread, not inside the detach callback.
        Launcher.mainHandler.post(new WrappedTaskRunnable(24, this, view));
    }

    /**
     * A page given no height fits the rows its items take.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = 0;
        for (int i = 0; i < getChildCount(); i++) {
            CellLayoutParams params = (CellLayoutParams) getChildAt(i).getLayoutParams();
            // Each child gets exactly its span in cells: 2×1 with 250 px cells is 500×250.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(params.spanX * cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(params.spanY * cellHeight, MeasureSpec.EXACTLY));
            // rows ends as the lowest taken row plus one; with no children the height is just the
            // padding.
            rows = Math.max(rows, params.cellY + params.spanY);
        }
        setMeasuredDimension(getDefaultSize(layoutWidth, widthMeasureSpec),
                resolveSize(getPaddingTop() + rows * cellHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is laid out at the origin; the translation from setX/setY is not reset
            // by layout.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showGrid) {
            // The panel lies inside the side padding and runs the full height.
            bounds.set(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
            paint.setColor(Color.parseColor(com.google.android.gms.common.internal.n_2.m));
            // The corner radius is a quarter of the height: a 200 px tall panel gets 50 px
            // corners.
            canvas.drawRoundRect(bounds, getHeight() / 4.0F, getHeight() / 4.0F, paint);
        }
    }
}
